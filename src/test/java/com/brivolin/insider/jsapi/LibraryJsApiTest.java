/*
 * Plays the page inside the library screen's entitlement banner WebView and checks what the app
 * sends back over the JavaScript bridge. Each test stores folios a and b, starts LibraryActivity,
 * then sends the bridge-initialised event followed by LibraryAPIReady. Later checks read the last
 * javascript: URL loaded into that WebView.
 */
package com.brivolin.insider.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.webkit.WebView;

import com.brivolin.insider.AppTestCase;
import com.brivolin.insider.LibraryActivity;
import com.brivolin.insider.R;
import com.brivolin.insider.library.model.LibraryModel;
import com.brivolin.insider.model.Folio;
import com.brivolin.insider.model.vo.FolioDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class LibraryJsApiTest extends AppTestCase {

    /**
     * Kept so a test can later drive the activity through pause, stop and destroy.
     */
    private ActivityController<LibraryActivity> _controller;

    private BridgePage startBanner() throws Exception {
        // Stored before the activity starts, so the banner's first input holds a free folio and a
        // purchase folio.
        storeFolios(folio("a", "product-a", true, "free"), folio("b", "product-b", false, "purchase"));
        _controller = Robolectric.buildActivity(LibraryActivity.class).setup();
        // The banner is a WebView, so BridgePage can pull its registered JavaScript interface from
        // the Robolectric shadow.
        BridgePage page = new BridgePage((WebView) _controller.get().findViewById(R.id.entitlement_banner));
        page.initialize("LibraryAPIReady");
        return page;
    }

    /**
     * Matches by substring against every message logged under the tag.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theBannerPageGetsTheStoredFoliosOnInitialize() throws Exception {
        BridgePage page = startBanner();
        // The initialize input is an array of path entries. The libraryService entry's update
        // holds folioMap, an array of folio objects, each with an id.
        JSONArray folioMap = page.lastInputAt("_initialize", "libraryService").getJSONObject("update").getJSONArray("folioMap");
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < folioMap.length(); i++) {
            ids.add(folioMap.getJSONObject(i).getString("id"));
        }
        // Sorted so only the set of ids is compared, not the order the app sends them in.
        ids.sort(null);
        assertEquals(Arrays.asList("a", "b"), ids);
    }

    @Test
    public void addedRemovedAndChangedFoliosAreSentToThePage() throws Exception {
        BridgePage page = startBanner();
        LibraryModel libraryModel = graph().get(LibraryModel.class);

        Folio added = folio("c", "product-c", true, "free");
        // Putting into the model's folio map is enough to send an _update at
        // libraryService.folioMap with c under add.
        libraryModel.getFolios().put("c", added);
        JSONObject update = page.lastInputAt("_update", "libraryService.folioMap");
        assertEquals("c", update.getJSONArray("add").getJSONObject(0).getString("id"));

        FolioDescriptor change = new FolioDescriptor();
        change.entitlementType = "subscription";
        // A change to a watched folio is sent at its own path, libraryService.folioMap['c'],
        // carrying the new entitlementType.
        added.updateWith(null, change);
        update = page.lastInputAt("_update", "libraryService.folioMap['c']");
        assertEquals("subscription", update.getJSONObject("update").getString("entitlementType"));

        // Removal sends c's id under remove at the map path.
        libraryModel.removeFolios(null, Arrays.asList(added));
        update = page.lastInputAt("_update", "libraryService.folioMap");
        assertEquals("c", update.getJSONArray("remove").getString(0));

        // Captured so the following steps can show that nothing new is loaded.
        String lastUrl = page.lastUrl();
        added.updateWith(null, change);
        change.entitlementType = "";
        // Neither change to the removed folio, including one to an empty type, reaches the page.
        added.updateWith(null, change);
        assertEquals("a removed folio is no longer watched", lastUrl, page.lastUrl());

        // Once destroyed, the banner sends nothing even for a folio newly added to the model, so
        // it must have let go of the model.
        _controller.pause().stop().destroy();
        libraryModel.getFolios().put("c", added);
        assertEquals("a destroyed banner gets no updates", lastUrl, page.lastUrl());
    }

    @Test
    public void actionsReachTheServiceTheyName() throws Exception {
        BridgePage page = startBanner();
        // A known destination with an unhandled action is logged as unknown. An unknown
        // destination is dropped without its action name appearing in the log.
        page.sendAction("LibraryAPIActions", "libraryService", "refresh", "{}");
        assertTrue(logged("JS_BRIDGE", "Unknown JS action: refresh"));
        page.sendAction("LibraryAPIActions", "noSuchService", "teleport", "{}");
        assertFalse(logged("JS_BRIDGE", "teleport"));
    }

    @Test
    public void garbledJsonIsLoggedAndDropped() throws Exception {
        BridgePage page = startBanner();
        String lastUrl = page.lastUrl();
        // Truncated JSON is logged under JS_BRIDGE as unparsable rather than thrown.
        page.send("[{\"event\": {\"type\": ");
        assertTrue(logged("JS_BRIDGE", "Can't parse JSON data from bridge"));
        // Even after the garbled input, an action with no destination loads nothing, so the URL is
        // the one seen before both sends.
        page.sendEvent("{\"type\":\"LibraryAPIActions\",\"actions\":[{\"action\":\"call\"}]}");
        assertEquals(lastUrl, page.lastUrl());
    }
}
