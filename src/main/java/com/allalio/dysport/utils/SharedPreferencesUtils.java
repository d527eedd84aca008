/*
 * Reads and writes boolean flags in one private preferences file, "prefs_file", through a single
 * static SharedPreferences instance that all callers share.
 */
package com.allalio.dysport.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static SharedPreferences sharedPreferences;

    private static final String PREFS_FILE_NAME = "prefs_file";
    public static final String PREFS_IS_CONNECTED = "is_connected";
    public static final String PREFS_TRACKING_ENABLE = "tracking_enable";

    private static SharedPreferences getSharedPreferences(Context context) {
        // Created lazily from the first Context passed in and reused afterwards; later contexts
        // are not used for the lookup.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a getBoolean
        // right after it already sees the new value.
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
