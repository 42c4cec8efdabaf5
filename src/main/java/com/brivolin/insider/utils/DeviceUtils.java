/*
 * Reports the current screen orientation from the Context's resource configuration.
 */
package com.brivolin.insider.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.brivolin.insider.model.Orientation;

import javax.inject.Inject;

public class DeviceUtils {

    private final Context _context;

    @Inject
    public DeviceUtils(Context context) {
        _context = context;
    }

    public Orientation getCurrentOrientation() {
        // Any value other than landscape, including an undefined or square setting, maps to
        // PORTRAIT.
        return _context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }
}
