/*
 * Singleton that reads the user's analytics tracking switch from the app's preferences, using a
 * key stored as a string resource.
 */
package com.brivolin.insider.analytics;

import android.content.Context;

import com.brivolin.insider.R;
import com.brivolin.insider.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrackerService {

    private final Context _context;
    private final PreferencesService _preferencesService;

    @Inject
    public TrackerService(Context context, PreferencesService preferencesService) {
        _context = context;
        _preferencesService = preferencesService;
    }

    /** The user's analytics preference, on by default. */
    public boolean getTrackerEnabled() {
        // The key is resolved from resources on each call, and the result defaults to true when no
        // value is stored under it.
        return _preferencesService.getPreferences().getBoolean(_context.getString(R.string.key_track_analytics), true);
    }
}
