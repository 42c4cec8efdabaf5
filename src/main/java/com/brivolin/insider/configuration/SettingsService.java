/*
 * Singleton that loads the properties asset once, in its constructor, and answers lookups from the
 * loaded Properties. A missing or unreadable asset makes construction throw IOException.
 */
package com.brivolin.insider.configuration;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's settings, read from the settings.properties asset.
 */
@Singleton
public class SettingsService {

    public static final String SETTINGS_ASSET = "settings.properties";

    final Properties _settings = new Properties();

    @Inject
    public SettingsService(Context context) throws IOException {
        InputStream stream = context.getAssets().open(SETTINGS_ASSET);
        try {
            _settings.load(stream);
        } finally {
            // The stream is closed even when load throws.
            stream.close();
        }
    }

    /** Returns null when the setting is absent. */
    public Boolean getBoolean(String key) {
        String value = _settings.getProperty(key);
        // The value is trimmed before parsing, and Boolean.valueOf gives true only for "true" in
        // any case, so " TRUE " yields true and "yes" yields false.
        return value == null ? null : Boolean.valueOf(value.trim());
    }

    public boolean isAdobeContentViewer() {
        // A missing setting counts as false, because TRUE.equals(null) is false.
        return Boolean.TRUE.equals(getBoolean("AdobeContentViewer"));
    }

    public String getEntitlementServiceUrl() {
        return _settings.getProperty("EntitlementServiceUrl");
    }
}
