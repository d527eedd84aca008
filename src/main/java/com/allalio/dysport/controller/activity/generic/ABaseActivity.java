package com.allalio.dysport.controller.activity.generic;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.allalio.dysport.helper.LocaleAndCalligraphyContextWrapper;

/**
 * Base of the app's activities: wraps the base context for fonts (keeping the device locale),
 * binds the ButterKnife fields and clicks as soon as the content view is set, and can hide the
 * status bar.
 */
public abstract class ABaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // An empty language keeps the device locale; only the font wrapping is added.
        super.attachBaseContext(LocaleAndCalligraphyContextWrapper.wrap(base, ""));
    }

    /**
     * Subclasses use their @BindView fields right after this call, so the binding happens here.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Hides the status bar for this window.
     */
    protected void enableFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
