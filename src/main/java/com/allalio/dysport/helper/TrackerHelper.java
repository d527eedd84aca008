/*
 * Wraps Firebase Analytics screen tracking behind a user preference. initTracker must run before
 * setScreenName, which reports and logs the screen only when the tracking_enable preference, true
 * by default, is set.
 */
package com.allalio.dysport.helper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allalio.dysport.utils.SharedPreferencesUtils;

public class TrackerHelper {

    private static final String TAG = "DYSPORT TRACKING";

    private static final boolean ENABLE_LOG = true;

    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Synchronized so that concurrent first calls create a single instance; later calls keep the
     * first one.
     */
    public static synchronized void initTracker(Context context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * firebaseAnalytics stays null until initTracker has run, so calling this earlier with
     * tracking enabled throws NullPointerException.
     */
    public static void setScreenName(Activity activity, String screenName) {
        if (trackingEnable(activity.getApplicationContext())) {
            firebaseAnalytics.setCurrentScreen(activity, screenName, null /* class override */);
            if (ENABLE_LOG) {
                Log.d(TAG, "screen: " + screenName);
            }
        }
    }

    public static boolean trackingEnable(Context context) {
        return SharedPreferencesUtils.getBoolean(context, "tracking_enable", true);
    }
}
