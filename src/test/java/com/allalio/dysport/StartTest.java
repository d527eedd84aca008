package com.allalio.dysport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.allalio.dysport.controller.activity.DisclaimerActivity;
import com.allalio.dysport.controller.activity.LoginActivity;
import com.allalio.dysport.controller.activity.StartActivity;
import com.allalio.dysport.helper.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the login gate on a fresh install and the disclaimer once connected. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launch() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void freshInstallShowsLogin() {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.edit_password).isShown());
    }

    @Test
    public void connectedShowsDisclaimer() {
        SessionManager.setIsConnected(RuntimeEnvironment.getApplication());
        assertEquals(DisclaimerActivity.class.getName(), launch().getComponent().getClassName());
    }
}
