package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "analyticsService"; it has nothing to initialize.
 */
public class AnalyticsApi extends JsApiService
{
    @Inject
    public AnalyticsApi()
    {
    }

    @Override
    public String getName()
    {
        return "analyticsService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
