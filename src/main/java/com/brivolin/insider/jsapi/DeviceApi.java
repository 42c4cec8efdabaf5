package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "deviceService"; it has nothing to initialize.
 */
public class DeviceApi extends JsApiService
{
    @Inject
    public DeviceApi()
    {
    }

    @Override
    public String getName()
    {
        return "deviceService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
