/*
 * Static logging helpers that format the message with String.format under Locale.US. They pass the
 * result to android.util.Log at verbose, warning or error level, using the category's enum name as
 * the tag. Some overloads also hand a throwable to Log for its stack trace.
 */
package com.brivolin.insider.debug.log;

import android.util.Log;

import java.util.Locale;

/**
 * Writes the app's log through android.util.Log, tagged with the category's name.
 */
public final class DpsLog {

    /**
     * The constructor is private because the class holds only static methods.
     */
    private DpsLog() {
    }

    public static void v(DpsLogCategory category, String format, Object... args) {
        // Locale.US keeps formatting the same on every device, so "%.1f" with 1.5 gives "1.5" and
        // never "1,5".
        Log.v(category.name(), String.format(Locale.US, format, args));
    }

    public static void w(DpsLogCategory category, String format, Object... args) {
        Log.w(category.name(), String.format(Locale.US, format, args));
    }

    public static void w(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.w(category.name(), String.format(Locale.US, format, args), throwable);
    }

    public static void e(DpsLogCategory category, String format, Object... args) {
        Log.e(category.name(), String.format(Locale.US, format, args));
    }

    public static void e(DpsLogCategory category, Throwable throwable) {
        // String.valueOf turns a throwable that has no message into the text "null".
        Log.e(category.name(), String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(DpsLogCategory category, Throwable throwable, String format, Object... args) {
        Log.e(category.name(), String.format(Locale.US, format, args), throwable);
    }
}
