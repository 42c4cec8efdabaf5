package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "folioDataService"; it has nothing to initialize.
 */
public class FolioDataApi extends JsApiService
{
    @Inject
    public FolioDataApi()
    {
    }

    @Override
    public String getName()
    {
        return "folioDataService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
