/*
 * A password gate. The typed text is compared with a string resource; on a match the session is
 * marked connected, PatientChoiceActivity is opened, and the login screen finishes, while a wrong
 * password shows a snackbar. Cancel simply finishes, and "forgot password" shows a dialog whose
 * only button closes it. When the password field gains focus, the scroll view is scrolled to its
 * bottom a little later.
 */
package com.allalio.dysport.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.helper.SessionManager;
import com.allalio.dysport.helper.TrackerHelper;

public class LoginActivity extends ABaseActivity {

    @BindView(R.id.edit_password)
    EditText editTextPassword;

    @BindView(R.id.content)
    CoordinatorLayout content;

    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @Override protected void onResume() {
        super.onResume();
        // Reports the "login" screen name on every resume, including returns from other screens,
        // not only on creation.
        TrackerHelper.setScreenName(this, "login");
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        enableFullscreen();

        editTextPassword.setHint(getString(R.string.password).toUpperCase());
        editTextPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The scroll is posted 200 ms later rather than run inside the focus callback.
                // FOCUS_DOWN scrolls to the bottom of the content.
                new Handler().postDelayed(() -> scrollview.fullScroll(View.FOCUS_DOWN), 200);
            }
        });
    }

    @OnClick(R.id.btn_ok)
    protected void onClickOk() {
        // An exact, case-sensitive match against the password_value resource; no trimming is
        // applied, so a trailing space fails.
        if (editTextPassword.getText().toString().equals(getString(R.string.password_value))) {
            SessionManager.setIsConnected(getApplicationContext());
            startActivity(new Intent(LoginActivity.this, PatientChoiceActivity.class));
            // Finishing removes the login screen from the back stack, so Back from patient choice
            // does not return to it.
            finish();
        } else {
            Snackbar.make(content, getString(R.string.error_incorrect_password), Snackbar.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_cancel)
    protected void onClickCancel() {
        finish();
    }

    @OnClick(R.id.btn_forget_password)
    protected void onClickBtnForgetPassword() {
        View view = View.inflate(this, R.layout.dialog_forget_password, null);

        // Uses the default dialog theme, unlike the full-screen style used in DisclaimerActivity.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).show();

        view.findViewById(R.id.btn_ok).setOnClickListener(v -> alertDialog.dismiss());

    }
}
