/*
 * Bridges the analytics-tracking setting between native preferences and JavaScript under the
 * service name settingsService. getInitJson reports whether tracking is enabled, and call opens
 * the native settings screen when JavaScript asks for displaySettingsDialog. After onActivate has
 * registered this object with the preference service, each change to a key containing the tracking
 * key pushes the new enabled state back to JavaScript through sendUpdate.
 */
package com.brivolin.insider.jsapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brivolin.insider.MainApplication;
import com.brivolin.insider.R;
import com.brivolin.insider.analytics.TrackerService;
import com.brivolin.insider.debug.log.DpsLog;
import com.brivolin.insider.debug.log.DpsLogCategory;
import com.brivolin.insider.library.settings.SettingsActivity;
import com.brivolin.insider.utils.PreferencesService;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsApi extends JsApiService implements SharedPreferences.OnSharedPreferenceChangeListener
{
   private PreferencesService _preferenceService; 
   private TrackerService _trackerService; 

   @Inject
   public SettingsApi( final PreferencesService preferenceService, final TrackerService trackerService )
   {
      _preferenceService = preferenceService;
      _trackerService = trackerService;
   }
   
	@Override
   public String getName()
   {
      return "settingsService";
   }
	
   @Override
   protected JSONObject getInitJson()
   {
      JSONObject initJSON = null;
      JSONObject analyticsUpdateJSON, analyticsJson;
      try
      {
         initJSON = new JSONObject();
         analyticsUpdateJSON = new JSONObject();
         // The finished object nests as {path: settingsService, update: {analytics: {update:
         // {isEnabled: current tracker state, isSupported: true}}}}.
         initJSON.put("path", getName());
         
         analyticsJson = new JSONObject();
         analyticsJson.put("isEnabled", _trackerService.getTrackerEnabled());
         analyticsJson.put("isSupported", true);
         
         JSONObject updateJSON = new JSONObject();
         updateJSON.put("update", analyticsJson);
         analyticsUpdateJSON.put("analytics", updateJSON);
         
         initJSON.put("update", analyticsUpdateJSON);
      }
      catch (JSONException e)
      {
         DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
         // On a JSON failure the caller gets null rather than a partly built object.
         initJSON = null;
      }
      return initJSON;
   }
   
   /**
    * Handles the call method
    * @param action the js action
    */
   @Override
   protected void call(final JsApiAction action){
	   try {
		// getString throws JSONException when data lacks a method field, which the catch below
		// logs; any other method name is only logged as unsupported.
		if (action.data.getString("method").equals("displaySettingsDialog")) {
				Activity currentActivity = MainApplication.getCurrentActivity();

				// Start a new intent for the SettingsActivity
				Intent intent = new Intent(currentActivity, SettingsActivity.class);
				// REORDER_TO_FRONT brings an already running SettingsActivity forward instead of
				// stacking a second copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				currentActivity.startActivityForResult(intent, 0);
		  }else {
			 DpsLog.w(DpsLogCategory.JS_BRIDGE, "Warning: the method received from javascript is not supported by native viewer");  
		  }
	   } catch (JSONException e) {
		DpsLog.w(DpsLogCategory.JS_BRIDGE, e, "Method not found on call action");
	   }
   }
   
   @Override
   public JSONObject onActivate()
   {
      // Registering here rather than in the constructor means preference changes reach this
      // service only once it has been activated.
      _preferenceService.registerOnChangedListener(this);
      return super.onActivate();
   }
   
   @Override
   public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
           final String key) 
   {
      // This uses contains rather than equals, so any key whose text includes the tracking key
      // also triggers an update.
      if(key.contains(MainApplication.getAppContext().getString(R.string.key_track_analytics)))
      {
         JSONObject evaluateJSON = new JSONObject();
         JSONObject updateJson = new JSONObject();
         
         try {
           evaluateJSON.put("path",  getName());
           updateJson.put("isEnabled", _trackerService.getTrackerEnabled());
           evaluateJSON.put("update", updateJson);
           // This payload carries only isEnabled, and the analytics name is passed to sendUpdate
           // separately rather than nested as it is in getInitJson.
           sendUpdate(evaluateJSON, "analytics");
         }
         catch (JSONException e)
         {
            DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
         }
      }
   }
}
