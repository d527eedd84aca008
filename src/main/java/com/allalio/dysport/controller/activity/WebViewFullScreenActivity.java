package com.allalio.dysport.controller.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.model.WebViewFullScreenDisplayModel;
import com.allalio.dysport.utils.RawUtils;

/**
 * Shows, full screen, the title and the raw HTML resource named by the WebViewFullScreenDisplayModel
 * passed under EXTRA_RESOURCE_MODEL, with a close button that finishes. A missing model or raw
 * resource finishes at once (the latter with a short toast, as the patient-choice dialogs do).
 */
public class WebViewFullScreenActivity extends ABaseActivity {

    /**
     * Key under which callers put the Serializable WebViewFullScreenDisplayModel.
     */
    public static final String EXTRA_RESOURCE_MODEL = "intent_resource_model";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disclamer);
        enableFullscreen();

        WebViewFullScreenDisplayModel model = (WebViewFullScreenDisplayModel) getIntent().getSerializableExtra(EXTRA_RESOURCE_MODEL);
        if (model == null) {
            finish();
            return;
        }
        // The name is only used for the existence check and the toast; the id is what gets loaded.
        if (!RawUtils.checkIsRawExist(this, model.getResourceName())) {
            Toast.makeText(this, "No " + model.getResourceName() + " provided", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        findViewById(R.id.btn_close_dialog).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.title)).setText(model.getTitleText());
        ((WebView) findViewById(R.id.webview)).loadData(RawUtils.loadDataFromRaw(this, model.getResourceId()), "text/html; charset=utf-8", "UTF-8");
    }
}
