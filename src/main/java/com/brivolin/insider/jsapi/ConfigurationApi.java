package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "configurationService"; it has nothing to initialize.
 */
public class ConfigurationApi extends JsApiService
{
    @Inject
    public ConfigurationApi()
    {
    }

    @Override
    public String getName()
    {
        return "configurationService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
