package com.brivolin.insider.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brivolin.insider.MainApplication;
import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.utils.Version;
import com.brivolin.insider.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 Generic JavaScript API mediator that bridges data between the JavaScript running in a WebView
 and the registered JS API services.
 */
public class JsApiMediator
{
    // static public
    public static int MESSAGE_CHUNK_SIZE = 1048576;
    // the name a page's JavaScript reaches the mediator under
    public static final String JAVASCRIPT_INTERFACE_NAME = "nativeBridge";

    // instance
    @Inject ThreadUtils _threadUtils;
    protected Map<String, JsApiService> _services = new LinkedHashMap<String, JsApiService>();

    // instance private
    private String _bridgeLocation = null;
    private Version _apiVersion = null;
    private String _apiId = null;
    private Boolean _canSendPartialInput = null;
    private WebView _webView = null;

    /**
     ---------------------------------------------------------------------------------------------
     @param webView - the WebView associated with this mediator
     ---------------------------------------------------------------------------------------------
     */
    public JsApiMediator(WebView webView)
    {
        _webView = webView;
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    /**
     ---------------------------------------------------------------------------------------------
     Receives data sent out of JavaScript and processes it.<br>
     ---------------------------------------------------------------------------------------------
     */
    @JavascriptInterface
    public void out(String data)
    {
        try
        {
            Object obj = new JSONTokener(data).nextValue();
            if (obj instanceof JSONArray)
            {
                JSONArray jsonArray = (JSONArray)obj;
                int arrayMax = jsonArray.length();
                for (int i = 0; i < arrayMax; i++)
                {
                    processJson(jsonArray.getJSONObject(i));
                }
            }
            else if (obj instanceof JSONObject)
            {
                processJson((JSONObject)obj);
            }
        }
        catch (JSONException exception)
        {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, "Can't parse JSON data from bridge: %s", data);
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     Sends the passed in JSON update to the JavaScript API.
     @param json - the JSON to be sent
     @param path - the path the update should be applied
     ---------------------------------------------------------------------------------------------
     */
    public void sendJsonUpdate(JSONObject json, String path)
    {
        try
        {
            json.put("path", path);
            JSONArray intermediateJsonArray = new JSONArray();
            intermediateJsonArray.put(json);
            sendToBridge(intermediateJsonArray, "_update");
        }
        catch (JSONException exception)
        {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, exception);
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     Unregisters this mediator from all services; called when its WebView is destroyed.
     ---------------------------------------------------------------------------------------------
     */
    public void deactivateServices()
    {
        for (JsApiService service : _services.values())
        {
            service.deactivate(this);
        }
    }

    ////////////////////////////////////////// CHILDREN /////////////////////////////////////////////

    /**
     ---------------------------------------------------------------------------------------------
     Gets the JS API ready event type.
     @return - the event type
     ---------------------------------------------------------------------------------------------
     */
    protected String getJsApiReadyEventType()
    {
        return "";
    }

    /**
     ---------------------------------------------------------------------------------------------
     Gets the JS API actions event type.
     @return - the event type
     ---------------------------------------------------------------------------------------------
     */
    protected String getJsApiActionsEventType()
    {
        return "";
    }

    ///////////////////////////////////////// PRIVATE ///////////////////////////////////////////////

    /**
     ---------------------------------------------------------------------------------------------
     Activates all services and sends their initialization JSON to JavaScript.
     ---------------------------------------------------------------------------------------------
     */
    private void initializeServices()
    {
        JSONArray intermediateJsonArray = new JSONArray();
        for (JsApiService service : _services.values())
        {
            JSONObject activateJson = service.activate(this);
            if (activateJson != null)
            {
                intermediateJsonArray.put(activateJson);
            }
        }
        sendToBridge(intermediateJsonArray, "_initialize");
    }

    /**
     ---------------------------------------------------------------------------------------------
     Handles the processing of an individual JSON object from JavaScript.
     @param json - the JSON to process
     ---------------------------------------------------------------------------------------------
     */
    private void processJson(JSONObject json) throws JSONException
    {
        JSONObject dataJson = json.getJSONObject("event");
        String typeStr = dataJson.getString("type");
        if (typeStr.equals("BridgeInitialized"))
        {
            _bridgeLocation = dataJson.getString("bridgeLocation");
        }
        else if (typeStr.equals(this.getJsApiReadyEventType()))
        {
            _apiVersion = Version.fromString(dataJson.getString("version"));
            _apiId = dataJson.getString("id");
            DpsLog.v(
                DpsLogCategory.JS_BRIDGE,
                "%s: version: %s id: %s",
                this.getJsApiReadyEventType(),
                _apiVersion,
                _apiId);
            this.initializeServices();
        }
        else if (typeStr.equals(this.getJsApiActionsEventType()))
        {
            JSONArray actionsJson = dataJson.getJSONArray("actions");
            int actionCount = actionsJson.length();
            for (int i = 0; i < actionCount; i++)
            {
                JsApiAction action = new JsApiAction(actionsJson.getJSONObject(i));
                if (_services.containsKey(action.getDestination()))
                {
                    _services.get(action.getDestination()).processAction(action);
                }
            }
        }
    }

    /**
     ---------------------------------------------------------------------------------------------
     Indicates whether or not partial JSON payloads can be sent to JavaScript
     @return true/false
     ---------------------------------------------------------------------------------------------
     */
    private boolean canSendPartialInput()
    {
        if (_canSendPartialInput == null)
        {
            _canSendPartialInput = _apiVersion.compareTo(new Version(1, 0)) > 0;
        }

        return _canSendPartialInput;
    }

    /**
     ---------------------------------------------------------------------------------------------
     Sends the passed in JSONArray to the JavaScript bridge input.
     @param dataJsonArray - the data to be sent
     @param type - the bridge input method
     ---------------------------------------------------------------------------------------------
     */
    private void sendToBridge(JSONArray dataJsonArray, String type)
    {
        // test for string size being too large
        String dataJsonString = dataJsonArray.toString();
        if (canSendPartialInput() && dataJsonString.length() > MESSAGE_CHUNK_SIZE)
        {
            // Not yet implemented
        }

        _threadUtils.runOnUiThread(
            new Runnable()
            {
                @Override
                public void run()
                {
                    _webView.loadUrl(
                        String.format(
                            Locale.US,
                            "javascript:%s.input(%s,'%s')",
                            _bridgeLocation,
                            dataJsonString,
                            type));
                }
            });
    }

    ///////////////////////////// ACCESSORS / MUTATORS  /////////////////////////////

    public String getId()
    {
        return _apiId;
    }
}
