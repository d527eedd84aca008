package com.allalio.dysport.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.allalio.dysport.helper.SessionManager;

/**
 * Launcher without a layout: opens LoginActivity when no session is connected, DisclaimerActivity
 * otherwise, then finishes so back does not return here.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SessionManager.isConnected(this)) {
            startActivity(new Intent(this, DisclaimerActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
