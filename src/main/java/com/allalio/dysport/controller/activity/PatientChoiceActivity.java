/*
 * Shows the patient-type choice screen. Tapping the adult or child image or label replaces the
 * shared App.dySportModel with a new DySportModel flagged for that type and opens MainActivity.
 * The footer links open terms, privacy, prescribing and safety content. Terms and privacy render a
 * raw HTML resource in a full-screen dialog. Prescribing information opens
 * PrescribingInformationActivity. Safety information passes a WebViewFullScreenDisplayModel to
 * WebViewFullScreenActivity. The @BindView fields are filled by PatientChoiceActivity_ViewBinding.
 */
package com.allalio.dysport.controller.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.WebViewFullScreenDisplayModel;
import com.allalio.dysport.utils.RawUtils;

public class PatientChoiceActivity extends ABaseActivity
{
    @BindView(R.id.terms_and_conditions)
    TextView termsAndConditions;

    @BindView(R.id.prescribing_information)
    TextView prescribingInfo;

    @BindView(R.id.privacy_policy)
    TextView privacyPolicy;

    @BindView(R.id.safety_information)
    TextView safetyInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_selection);
        enableFullscreen();
        // Runs after setContentView because it reads the four bound link labels and ORs the
        // underline flag into their paint flags.
        underlineClickableLinks();
    }

    @OnClick({R.id.adult_patient_image, R.id.adult_patient_text})
    protected void onAdultClicked()
    {
        // A fresh model is assigned on every choice, so anything held by the previous model is no
        // longer reachable through App.dySportModel once MainActivity opens.
        App.dySportModel = new DySportModel();
        App.dySportModel.setAdult(true);
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick({R.id.child_patient_image, R.id.child_patient_text})
    protected void onChildClicked()
    {
        App.dySportModel = new DySportModel();
        App.dySportModel.setAdult(false);
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick(R.id.terms_and_conditions)
    protected void onTermsClicked()
    {
        // The name and the raw id must refer to the same resource. The name is only used for the
        // existence check and the toast text, while the id is what actually gets loaded.
        showDialogInformation("terms_and_conditions", R.raw.terms_and_conditions, getString(R.string.terms_conditions));
    }

    @OnClick(R.id.privacy_policy)
    protected void onPrivacyClicked()
    {
        showDialogInformation("privacy_policy", R.raw.privacy_policy, getString(R.string.us_choose_privacypolicy));
    }

    @OnClick(R.id.prescribing_information)
    protected void onPrescribingInformationClicked()
    {
        startActivity(new Intent(this, PrescribingInformationActivity.class));
    }

    @OnClick(R.id.safety_information)
    protected void onSafetyInformationClicked()
    {
        Intent intentObj = new Intent(this, WebViewFullScreenActivity.class);
        // The model carries the raw resource id, its name and the dialog title, and travels under
        // the extra key "intent_resource_model".
        intentObj.putExtra("intent_resource_model", new WebViewFullScreenDisplayModel(R.raw.indications_footer, "indications_footer", getString(R.string.us_footer_ISI_popuptitle)));
        startActivity(intentObj);
    }

    /**
     * Looks up the raw resource by name before loading it by id. If it is absent, no dialog is
     * built and a short toast appears instead; for example, a missing "privacy_policy" shows "No
     * privacy_policy provided".
     */
    private void showDialogInformation(String filename, @RawRes int id, String title)
    {
        if (RawUtils.checkIsRawExist(this, filename))
        {
            View dialogView = View.inflate(this, R.layout.dialog_disclamer, null);
            // The ContextThemeWrapper applies the DialogFullScreen style. show() returns the
            // dialog, so the close button wired below can dismiss it.
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogFullScreen)).setView(dialogView).show();

            dialogView.findViewById(R.id.btn_close_dialog).setOnClickListener(view -> dialog.dismiss());
            ((TextView) dialogView.findViewById(R.id.title)).setText(title);
            ((WebView) dialogView.findViewById(R.id.webview)).loadData(RawUtils.loadDataFromRaw(this, id), "text/html; charset=utf-8", "UTF-8");
        }
        else
        {
            Toast.makeText(this, "No " + filename + " provided", Toast.LENGTH_SHORT).show();
        }
    }

    private void underlineClickableLinks()
    {
        termsAndConditions.setPaintFlags(termsAndConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        prescribingInfo.setPaintFlags(prescribingInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        safetyInfo.setPaintFlags(safetyInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
