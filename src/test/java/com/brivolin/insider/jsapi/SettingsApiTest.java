/*
 * Tests the settingsService side of the library banner's bridge. A displaySettingsDialog call
 * starts SettingsActivity for a result, and unchecking the analytics box there pushes the new
 * state to the page. Unknown or missing methods only add warnings, and the initialize input
 * carries the analytics state.
 */
package com.brivolin.insider.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.util.Log;
import android.webkit.WebView;

import com.brivolin.insider.AppTestCase;
import com.brivolin.insider.LibraryActivity;
import com.brivolin.insider.R;
import com.brivolin.insider.library.settings.SettingsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SettingsApiTest extends AppTestCase {

    private LibraryActivity _activity;

    private BridgePage startBanner() {
        // No folios are stored here; the banner is started and initialised with LibraryAPIReady.
        _activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        BridgePage page = new BridgePage((WebView) _activity.findViewById(R.id.entitlement_banner));
        page.initialize("LibraryAPIReady");
        return page;
    }

    /**
     * Counts only WARN-level entries under JS_BRIDGE, so the tests can assert that each bad call
     * adds exactly one.
     */
    private static int warnings() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JS_BRIDGE")) {
            count += item.type == Log.WARN ? 1 : 0;
        }
        return count;
    }

    @Test
    public void thePageOpensTheSettingsWhoseAnalyticsSwitchItHears() throws Exception {
        BridgePage page = startBanner();
        page.sendAction("LibraryAPIActions", "settingsService", "call", "{\"method\":\"displaySettingsDialog\"}");
        // The action starts the settings screen for a result, so the intent is read from the
        // result-aware queue.
        Intent started = shadowOf(_activity).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        // Robolectric records started intents without launching them, so the settings activity is
        // built from the recorded intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        CheckBoxPreference analytics = (CheckBoxPreference) fragment.findPreference(settings.getString(R.string.key_track_analytics));
        // The analytics preference starts checked.
        assertTrue(analytics.isChecked());
        // Unchecking the preference alone sends an _update at settingsService.analytics with
        // isEnabled false.
        analytics.setChecked(false);
        JSONObject update = page.lastInputAt("_update", "settingsService.analytics");
        assertFalse(update.getJSONObject("update").getBoolean("isEnabled"));
    }

    @Test
    public void unknownMethodsAndCallsWithoutAMethodAreLoggedAndStartNothing() throws Exception {
        BridgePage page = startBanner();
        page.sendAction("LibraryAPIActions", "settingsService", "call", "{\"method\":\"displayStore\"}");
        // An unknown method name gives one warning.
        assertEquals(1, warnings());
        page.sendAction("LibraryAPIActions", "settingsService", "call", "{}");
        // A call with no method adds a second warning.
        assertEquals(2, warnings());
        // Neither bad call starts an activity.
        assertNull(shadowOf(_activity).getNextStartedActivity());
    }

    @Test
    public void theInitializeInputHoldsTheAnalyticsState() throws Exception {
        // The analytics state sits two update levels deep under the settingsService entry. Both
        // isEnabled and isSupported are true by default.
        JSONObject analytics = startBanner().lastInputAt("_initialize", "settingsService")
                .getJSONObject("update").getJSONObject("analytics").getJSONObject("update");
        assertTrue(analytics.getBoolean("isEnabled"));
        assertTrue(analytics.getBoolean("isSupported"));
    }
}
