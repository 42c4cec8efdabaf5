package com.brivolin.insider.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 One action sent from JavaScript to a JS API service.
 */
public class JsApiAction
{
    public String action;
    public JSONObject data;

    private String _destination;

    /**
     ---------------------------------------------------------------------------------------------
     @param json - the action's JSON: "destination", "action" and, if any, "data"
     ---------------------------------------------------------------------------------------------
     */
    public JsApiAction(JSONObject json) throws JSONException
    {
        _destination = json.getString("destination");
        action = json.getString("action");
        data = json.has("data") ? json.getJSONObject("data") : new JSONObject();
    }

    public String getDestination()
    {
        return _destination;
    }
}
