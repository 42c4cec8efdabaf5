/*
 * Wraps the context's default SharedPreferences and keeps a strong reference to each change
 * listener registered through it.
 */
package com.brivolin.insider.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's default SharedPreferences.
 */
@Singleton
public class PreferencesService {

    private final SharedPreferences _preferences;
    // SharedPreferences holds its listeners weakly; these references keep them registered.
    private final Set<SharedPreferences.OnSharedPreferenceChangeListener> _listeners =
            new CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>();

    @Inject
    public PreferencesService(Context context) {
        // The default file is the one a PreferenceFragment writes to, so listeners registered here
        // see the settings screen's changes.
        _preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return _preferences;
    }

    public void registerOnChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The set compares by equals, so registering one listener twice holds one reference.
        // Nothing removes listeners, so each stays registered for the life of this singleton.
        _listeners.add(listener);
        _preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
