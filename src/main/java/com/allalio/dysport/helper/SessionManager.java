/*
 * Keeps a sticky is_connected flag in shared preferences: setIsConnected only ever writes true,
 * and isConnected reads it with false as the default.
 */
package com.allalio.dysport.helper;

import android.content.Context;

import com.allalio.dysport.utils.SharedPreferencesUtils;

public class SessionManager {

    public static void setIsConnected(Context context) {
        SharedPreferencesUtils.setBoolean(context, "is_connected", true);
    }

    public static boolean isConnected(Context context) {
        return SharedPreferencesUtils.getBoolean(context, "is_connected", false);
    }
}
