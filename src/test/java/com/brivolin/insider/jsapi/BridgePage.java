package com.brivolin.insider.jsapi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

/** Plays a page's part of the JavaScript bridge on a WebView, and reads what the app sends it. */
class BridgePage {

    private final WebView _webView;
    private final JsApiMediator _mediator;

    BridgePage(WebView webView) {
        _webView = webView;
        _mediator = (JsApiMediator) shadowOf(webView).getJavascriptInterface(JsApiMediator.JAVASCRIPT_INTERFACE_NAME);
    }

    void send(String json) {
        _mediator.out(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void sendEvent(String event) {
        send("{\"event\":" + event + "}");
    }

    void initialize(String readyEvent) {
        sendEvent("{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"window.bridge\"}");
        sendEvent("{\"type\":\"" + readyEvent + "\",\"version\":\"1.0\",\"id\":\"page\"}");
    }

    void sendAction(String actionsEvent, String destination, String action, String data) {
        sendEvent("{\"type\":\"" + actionsEvent + "\",\"actions\":[{\"destination\":\"" + destination
                + "\",\"action\":\"" + action + "\",\"data\":" + data + "}]}");
    }

    String lastUrl() {
        return shadowOf(_webView).getLastLoadedUrl();
    }

    /** The input last sent to the page, checked to be of the given type. */
    JSONArray lastInput(String type) throws Exception {
        String url = lastUrl();
        String prefix = "javascript:window.bridge.input(";
        String suffix = ",'" + type + "')";
        if (!url.startsWith(prefix) || !url.endsWith(suffix)) {
            throw new AssertionError("not a " + type + " input: " + url);
        }
        return new JSONArray(url.substring(prefix.length(), url.length() - suffix.length()));
    }

    /** The entry of the input last sent whose path is the given one. */
    JSONObject lastInputAt(String type, String path) throws Exception {
        JSONArray input = lastInput(type);
        for (int i = 0; i < input.length(); i++) {
            if (path.equals(input.getJSONObject(i).optString("path"))) {
                return input.getJSONObject(i);
            }
        }
        throw new AssertionError("no " + path + " in " + input);
    }
}
