package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "dialogService"; it has nothing to initialize.
 */
public class DialogApi extends JsApiService
{
    @Inject
    public DialogApi()
    {
    }

    @Override
    public String getName()
    {
        return "dialogService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
