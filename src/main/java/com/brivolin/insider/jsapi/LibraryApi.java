/*
 * Publishes the library model's folios to JavaScript as the libraryService data and keeps that
 * data current. The first activation through JsApiService.activate creates the signal handlers in
 * init, attaches them to the model's add and remove signals, and watches each existing folio. It
 * then returns the full folioMap snapshot, which later mediators also receive from getInitJson.
 * Add and remove signals become incremental add or remove updates at libraryService.folioMap,
 * while sendFolioUpdate targets a single folio entry. All updates reach every registered mediator
 * through sendUpdate.
 */
package com.brivolin.insider.jsapi;

import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.signal.Signal;
import com.brivolin.insider.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a singleton, one instance and one _mediators set are shared by every mediator, and only the
 * first activation wires up the signals.
 */
@Singleton
public class LibraryApi extends FolioApiService
{
    /////////////////////////////// INSTANCE PRIVATE ///////////////////////////////

    private Signal.Handler<List<Folio>> _folioRemovedHandler = null;
    /**
     * Both handlers stay null until init runs inside onActivate, and they are the exact objects
     * registered with the folio map's signals.
     */
    private Signal.Handler<List<Folio>> _folioAddedHandler = null;
    private LibraryModel _libraryModel = null;

    /**
     ---------------------------------------------------------------------------------------------
     Constructor.
     ---------------------------------------------------------------------------------------------
     */
    @Inject
    LibraryApi(LibraryModel libraryModel)
    {
        super();
        _libraryModel = libraryModel;
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    public String getName()
    {
        return "libraryService";
    }

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    public JSONObject onActivate()
    {
        // init must run first, because it assigns the handler fields that the next lines pass to
        // the signals, and before it they are null.
        init();

        // register for changes to folios
        SignalingMap<String, Folio> folios = _libraryModel.getFolios();
        // When there is no folio map, nothing is registered, so this instance never sends add or
        // remove updates.
        if (folios != null)
        {
            folios.getAddSignal().add(_folioAddedHandler);
            folios.getRemoveSignal().add(_folioRemovedHandler);

            // get info for folios currently in the dictionary
            for (Folio folio : folios.values())
            {
                // Folios present before activation are watched here, since only later additions
                // reach _folioAddedHandler.
                addFolioSignals(folio);
            }
        }

        // Defers to the superclass. JsApiService's default returns getInitJson, so the first
        // mediator gets the same snapshot that later mediators get directly.
        return super.onActivate();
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
            // api init json
            json = new JSONObject();
            // For example, with two folios the resulting shape is
            // {"path":"libraryService","update":{"folioMap":[folioA,folioB]}}. folioMap is an
            // array of folio JSON, and a null model map leaves that array empty.
            json.put("path", this.getName());
            JSONObject dataJson = new JSONObject();

            // init folio dictionary
            JSONArray folioMapJson = new JSONArray();
            SignalingMap<String, Folio> libraryFolios = _libraryModel.getFolios();
            Map<String, Folio> folios = libraryFolios != null ? libraryFolios.clone() : null;
            if (folios != null)
            {
                for (Folio folio : folios.values())
                {
                    JSONObject folioUpdateJson = getFolioJson(folio);
                    folioMapJson.put(folioUpdateJson);
                }
            }
            dataJson.put("folioMap", folioMapJson);

            json.put("update", dataJson);
        }
        catch (JSONException exception)
        {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
            // A null result is skipped by JsApiMediator.initializeServices, so this service then
            // adds nothing to the _initialize batch.
            json = null;
        }

        return json;
    }

    ////////////////////////////// PROTECTED //////////////////////////////////

    /**
     ---------------------------------------------------------------------------------------------
     @inheritDoc
     ---------------------------------------------------------------------------------------------
     */
    @Override
    protected void init()
    {
        super.init();

        _folioAddedHandler = new Signal.Handler<List<Folio>>()
        {
            @Override
            public void onDispatch(List<Folio> message)
            {
                LibraryApi.this.onFolioAdded(message);
            }
        };

        _folioRemovedHandler = new Signal.Handler<List<Folio>>()
        {
            @Override
            public void onDispatch(List<Folio> message)
            {
                LibraryApi.this.onFolioRemoved(message);
            }
        };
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

        // Targets one folio inside the map. For a folio id abc, the full path becomes
        // libraryService.folioMap['abc'] once sendUpdate prefixes the service name, with the id
        // inserted as is between single quotes.
        sendUpdate(updateJson, "folioMap['" + folio.getId() + "']");
    }

    ///////////////////////////// PRIVATE  //////////////////////////////////

    /**
     ---------------------------------------------------------------------------------------------
     Handles when a folio is added to the libraryModel.
     @param folios - the folios added.
     ---------------------------------------------------------------------------------------------
     */
    private void onFolioAdded(List<Folio> folios)
    {
        try
        {
            JSONObject pathJson = new JSONObject();
            JSONArray folioListJson = new JSONArray();
            for (Folio folio : folios)
            {
                // Each new folio is watched before its JSON is built, and an empty list still
                // sends {"add":[]}.
                addFolioSignals(folio);
                folioListJson.put(getFolioJson(folio));
            }
            pathJson.put("add", folioListJson);
            // If getFolioJson throws partway, nothing is sent, yet the folios earlier in the list
            // already have their signals added.
            sendFolioMapUpdate(pathJson);
        }
        catch (JSONException exception)
        {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     Handles when a folio is removed from the libraryModel.
     @param folios - the folios removed.
     ---------------------------------------------------------------------------------------------
     */
    private void onFolioRemoved(List<Folio> folios)
    {
        try
        {
            JSONObject pathJson = new JSONObject();
            JSONArray folioIdListJson = new JSONArray();

            for (Folio folio : folios)
            {
                removeFolioSignals(folio);
                // Removal sends ids only, e.g. {"remove":["abc","def"]}, using the same getId
                // values that appear in the per-folio paths.
                folioIdListJson.put(folio.getId());
            }
            pathJson.put("remove", folioIdListJson);
            sendFolioMapUpdate(pathJson);
        }
        catch (JSONException exception)
        {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     Sends the folio map JSON to all mediators.

     The path of this update will be:
     `libraryService.folioMap`

     @param json - the JSON to be applied to the folio map.
     ---------------------------------------------------------------------------------------------
     */
    private void sendFolioMapUpdate(JSONObject json) throws JSONException
    {
        // sendUpdate drops this while the service is inactive. Otherwise each mediator puts a path
        // field of libraryService.folioMap on this same object and sends it as an _update.
        sendUpdate(json, "folioMap");
    }

}
