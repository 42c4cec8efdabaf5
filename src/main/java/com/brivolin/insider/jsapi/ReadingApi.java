/*
 * Mirrors the folio currently being viewed into JavaScript as readingService.currentFolio. The
 * first activation creates the change handler in init, watches the current folio, subscribes to
 * FolioViewModel's current-folio signal, and returns the snapshot that later mediators also get
 * from getInitJson. On a folio switch, the old folio's signals are removed and, if there is a new
 * folio, a full replacement is sent, while sendFolioUpdate targets readingService.currentFolio.
 * Updates go to every mediator through sendUpdate, and only while the service is active.
 */
package com.brivolin.insider.jsapi;

import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.folioview.model.FolioViewModel;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.signal.ChangeSignalMessage;
import com.brivolin.insider.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 Manages sending information about the current folio to JavaScript
 */
@Singleton
public class ReadingApi extends FolioApiService
{
    ///////////////////////////// INSTANCE PRIVATE ///////////////////////////////

    private FolioViewModel _folioViewModel;
    /**
     * Null until init runs inside onActivate, and it is the object registered with
     * FolioViewModel's current-folio signal.
     */
    private Signal.Handler<ChangeSignalMessage<Folio>>
        _currentFolioChanged = null;

    /**
     ---------------------------------------------------------------------------------------------
     The constructor.  Initializes the API with a dependency on FolioViewModel.
     ---------------------------------------------------------------------------------------------
     */
    @Inject
    public ReadingApi(FolioViewModel folioViewModel)
    {
        _folioViewModel = folioViewModel;
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    public String getName()
    {
        return "readingService";
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    protected JSONObject getInitJson()
    {
        JSONObject json;

        try
        {
            // Shares getFolioUpdateJson with the change handler, so the init snapshot and a folio
            // switch have the same shape. A JSONException yields null, which
            // JsApiMediator.initializeServices leaves out of the _initialize batch.
            json = getFolioUpdateJson(this.getCurrentFolio());
        }
        catch (JSONException exception)
        {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
            json = null;
        }

        return json;
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    public JSONObject onActivate()
    {
        // init must come before the signal registration below, which passes the handler field that
        // init assigns.
        init();

        // watch the current folio
        Folio currentFolio = getCurrentFolio();
        // The value is passed on without the null check that onCurrentFolioChanged applies to new
        // folios.
        addFolioSignals(currentFolio);

        // register for changes to current folio
        _folioViewModel.getCurrentFolioChangedSignal().add(_currentFolioChanged);

        // Defers to the superclass. JsApiService's default returns getInitJson, the same
        // currentFolio snapshot that later mediators receive.
        return super.onActivate();
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    protected void sendFolioUpdate(JSONObject json, Folio folio) throws JSONException
    {
        JSONObject updateJson = new JSONObject();
        updateJson.put("update", json);

        // Folio changes are wrapped as {"update":json} and land at readingService.currentFolio
        // once sendUpdate adds the service name prefix. The folio argument plays no part in the
        // path, since only one folio is tracked.
        sendUpdate(updateJson, "currentFolio");
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    protected void init()
    {
        super.init();

        _currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>()
        {
            @Override
            public void onDispatch(ChangeSignalMessage<Folio> message)
            {
                // The message carries both values so that the handler can detach the old folio
                // before attaching the new one.
                ReadingApi.this.onCurrentFolioChanged(message.getOldValue(), message.getNewValue());
            }
        };
    }

    ////////////////////////////// PRIVATE /////////////////////////////////////

    /**
     ---------------------------------------------------------------------------------------------
     Gets the "current folio" from the FolioViewModel.
     @return the FolioModel of the current folio.
     ---------------------------------------------------------------------------------------------
     */
    private Folio getCurrentFolio()
    {
        return _folioViewModel.getCurrentFolio();
    }

    /**
     ---------------------------------------------------------------------------------------------
     Handles the current folio changed event.
     ---------------------------------------------------------------------------------------------
     */
    private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio)
    {
        // clean up older folio
        this.removeFolioSignals(oldFolio);

        // A change to no folio only detaches the old one and sends no update, so JavaScript keeps
        // the last currentFolio it received.
        if (newFolio != null)
        {
            // send update for newFolio
            this.addFolioSignals(newFolio);

            try
            {
                // Sent with no subpath, so the path is plain readingService, and sendJsonUpdate
                // overwrites the path key set by getFolioUpdateJson with that same value.
                sendUpdate(
                    getFolioUpdateJson(newFolio));
            }
            catch (JSONException exception)
            {
                DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
            }
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     Gets the JSON for a folio update.
     ---------------------------------------------------------------------------------------------
     */
    private JSONObject getFolioUpdateJson(Folio folio) throws JSONException
    {
        JSONObject json = new JSONObject();
        // Example shape: {"path":"readingService","update":{"currentFolio":{...folio JSON...}}}.
        json.put("path", this.getName());
        JSONObject dataJson = new JSONObject();
        dataJson.put("currentFolio", getFolioJson(folio));
        json.put("update", dataJson);

        return json;
    }
}
