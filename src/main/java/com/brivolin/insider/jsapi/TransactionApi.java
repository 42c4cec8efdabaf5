package com.brivolin.insider.jsapi;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 JS API service registered as "transactionService"; it has nothing to initialize.
 */
public class TransactionApi extends JsApiService
{
    @Inject
    public TransactionApi()
    {
    }

    @Override
    public String getName()
    {
        return "transactionService";
    }

    @Override
    protected JSONObject getInitJson()
    {
        return null;
    }
}
