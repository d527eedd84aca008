/*
 * Stand-in for the analytics SDK, which the package registry does not serve. It is not a rebuild:
 * it sends nothing anywhere, it only keeps the last screen name and logs it. It offers just the
 * members TrackerHelper calls.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "AnalyticsStandIn";

    private static FirebaseAnalytics instance;

    private String currentScreenName;

    private FirebaseAnalytics() {
    }

    /**
     * Always the same instance for the process.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Records screenName as the current screen; the class override is ignored.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreenName = screenName;
        Log.d(TAG, "current screen: " + currentScreenName);
    }
}
