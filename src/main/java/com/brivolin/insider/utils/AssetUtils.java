/*
 * Holds asset paths and the base URL for assets. It checks, through the Context's AssetManager,
 * whether the banner page is bundled with the app.
 */
package com.brivolin.insider.utils;

import android.content.Context;

import java.io.IOException;

import javax.inject.Inject;

public class AssetUtils {

    public static final String BANNER_PAGE = "banner/index.html";
    public static final String READING_PAGE = "reading/index.html";
    public static final String ASSET_URL = "file:///android_asset/";

    private final Context _context;

    @Inject
    public AssetUtils(Context context) {
        _context = context;
    }

    /** Whether the app ships the entitlement banner's page. */
    public boolean evaluateBannerAvailability() {
        try {
            // The check is to open the file and close it at once. Any IOException, from a missing
            // file or from close, reads as unavailable.
            _context.getAssets().open(BANNER_PAGE).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
