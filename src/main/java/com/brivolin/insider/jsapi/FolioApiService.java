package com.brivolin.insider.jsapi;

import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.PropertyChange;
import com.brivolin.insider.signal.Signal;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 JS API service that watches folios and sends a folio's JSON whenever one of them changes.
 */
public abstract class FolioApiService extends JsApiService
{
    private Signal.Handler<List<PropertyChange<Folio>>> _folioChangedHandler = null;

    /**
     ---------------------------------------------------------------------------------------------
     Sets up the folio change handler; subclasses call it before watching any folio.
     ---------------------------------------------------------------------------------------------
     */
    protected void init()
    {
        _folioChangedHandler = new Signal.Handler<List<PropertyChange<Folio>>>()
        {
            @Override
            public void onDispatch(List<PropertyChange<Folio>> changes)
            {
                Folio folio = changes.get(0).getSource();
                try
                {
                    sendFolioUpdate(getFolioJson(folio), folio);
                }
                catch (JSONException exception)
                {
                    DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
                }
            }
        };
    }

    protected void addFolioSignals(Folio folio)
    {
        if (folio != null)
        {
            folio.getChangedSignal().add(_folioChangedHandler);
        }
    }

    protected void removeFolioSignals(Folio folio)
    {
        if (folio != null)
        {
            folio.getChangedSignal().remove(_folioChangedHandler);
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     @param folio - the folio, or null
     @return - the folio's fields as JSON, or null for no folio
     ---------------------------------------------------------------------------------------------
     */
    protected JSONObject getFolioJson(Folio folio) throws JSONException
    {
        if (folio == null)
        {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("id", folio.getId());
        json.put("productId", folio.getProductId());
        json.put("title", folio.getTitle());
        json.put("previewUrl", folio.getPreviewUrl());
        json.put("isFree", folio.isFree());
        json.put("entitlementType", folio.getEntitlementType());
        json.put("subscriberId", folio.getSubscriberId());
        json.put("subscriberType", folio.getSubscriberType());
        return json;
    }

    /**
     ---------------------------------------------------------------------------------------------
     Sends a changed folio's JSON to JavaScript.
     @param json - the folio's JSON
     @param folio - the folio that changed
     ---------------------------------------------------------------------------------------------
     */
    protected abstract void sendFolioUpdate(JSONObject json, Folio folio) throws JSONException;
}
