/*
 * Shows the disclaimer screen with an underlined link to the prescribing information, and the
 * start button that leads to patient choice. Tapping start opens a full-screen dialog that renders
 * the bundled indications HTML in a DysportWebView; any link tapped in it opens in a browser
 * instead. The activity registers itself as the web view's bottom listener, and onBottomReached
 * enables the dialog's proceed button. That button dismisses the dialog and opens
 * PatientChoiceActivity. proceedButton is the state shared by these paths, and onClickStart must
 * assign it before onBottomReached can use it.
 */
package com.allalio.dysport.controller.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.utils.RawUtils;
import com.allalio.dysport.view.DysportWebView;

import java.io.IOException;
import java.io.InputStream;

public class DisclaimerActivity extends ABaseActivity implements DysportWebView.OnBottomReachedListener {

    @BindView(R.id.prescribing_information)
    TextView prescribingInformation;

    /**
     * Reassigned each time onClickStart builds a dialog, so onBottomReached always acts on the
     * button of the most recent dialog.
     */
    private Button proceedButton;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_disclamer);
        // ORs the underline bit into the existing flags, so flags already set on the paint are
        // kept.
        prescribingInformation.setPaintFlags(prescribingInformation.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        enableFullscreen();
    }

    @OnClick(R.id.btn_start)
    @SuppressLint("SetJavaScriptEnabled")
    protected void onClickStart() {

        // The dialog is built only when a raw resource named "indications" exists; otherwise a
        // short toast is shown and nothing else happens.
        boolean rawFileExist = RawUtils.checkIsRawExist(this, "indications");

        if (rawFileExist) {
            View view = View.inflate(this, R.layout.dialog_indications, null);
            // The ContextThemeWrapper applies the DialogFullScreen style, and show() returns the
            // dialog so the proceed listener can dismiss it.
            final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogFullScreen)).setView(view)
                    .show();

            proceedButton = view.findViewById(R.id.btn_proceed);

            proceedButton.setOnClickListener(v -> {
                // Dismissing before starting the next activity keeps the dialog from being left
                // attached to this window; this activity is not finished, so Back returns here.
                alertDialog.dismiss();
                startActivity(new Intent(this, PatientChoiceActivity.class));
            });

            DysportWebView indicationsWebView = view.findViewById(R.id.webview);

            WebSettings webSettings = indicationsWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            indicationsWebView.setWebViewClient(new WebViewClient() {

                @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // The request-based overload is used from API 21 on, and request.getUrl()
                    // needs that level. Returning true blocks navigation inside the web view in
                    // every case.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        String url = request.getUrl().toString();
                        loadUrlInChrome(url);
                    }

                    return true;
                }

                @SuppressWarnings("deprecation")
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    loadUrlInChrome(url);
                    return true;
                }
            });

            indicationsWebView.setOnBottomReachedListener(this);

            loadDataFromRaw(indicationsWebView);
        } else {
            Toast.makeText(this, "No indications.html provided", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the whole raw resource into one string and loads it as UTF-8 HTML; on an IOException
     * the web view gets an empty string.
     */
    private void loadDataFromRaw(WebView indicationsWebView) {
        String indicationText = "";
        InputStream inputStream = null;
        Resources resources = this.getResources();
        try {
            inputStream = resources.openRawResource(R.raw.indications);
            // The buffer is sized from available(), and a single read() call fills it.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            indicationText = new String(bytes);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        indicationsWebView.loadData(indicationText, "text/html; charset=utf-8", "UTF-8");
    }

    /**
     * Targets Chrome first. If no activity handles the intent, ActivityNotFoundException is
     * caught, the package restriction is cleared, and the same intent is sent to any app that can
     * view the URL.
     */
    private void loadUrlInChrome(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed, so allow user to choose instead
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    @OnClick(R.id.prescribing_information)
    protected void onPrescribingInformationClicked() {
        startActivity(new Intent(this, PrescribingInformationActivity.class));
    }

    /**
     * Called by DysportWebView when its content has been scrolled to the end. It swaps in the
     * accent background and enables the proceed button.
     */
    @Override public void onBottomReached(View v) {
        proceedButton.setBackground(ContextCompat.getDrawable(this, R.drawable.corner_background_accent));
        proceedButton.setEnabled(true);
    }
}
