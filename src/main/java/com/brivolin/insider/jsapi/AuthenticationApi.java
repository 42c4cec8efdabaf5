package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "authenticationService"; it has nothing to initialize.
 */
public class AuthenticationApi extends JsApiService
{
    @Inject
    public AuthenticationApi()
    {
    }

    @Override
    public String getName()
    {
        return "authenticationService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
