package com.allalio.dysport.controller;

import android.app.Application;

import com.allalio.dysport.helper.TrackerHelper;
import com.allalio.dysport.model.DySportModel;

/**
 * Application class: holds the simulation model shared by the screens and starts the tracker that
 * every TrackerHelper.setScreenName call needs.
 */
public class App extends Application {

    /**
     * Null until PatientChoiceActivity assigns a fresh model for the chosen patient type; readers
     * such as ShowPreviewActivity check for null.
     */
    public static DySportModel dySportModel;

    @Override
    public void onCreate() {
        super.onCreate();
        TrackerHelper.initTracker(this);
    }
}
