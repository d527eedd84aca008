/*
 * Supplies a footer view whose two links open full-screen activities. ButterKnife.bind in
 * onViewCreated attaches the click handlers, so the annotated methods fire only once the view is
 * inflated and bound. One link opens PrescribingInformationActivity directly. The other wraps a
 * raw resource, a name and a localized title in a WebViewFullScreenDisplayModel and passes it as
 * an extra.
 */
package com.allalio.dysport.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.PrescribingInformationActivity;
import com.allalio.dysport.controller.activity.WebViewFullScreenActivity;
import com.allalio.dysport.model.WebViewFullScreenDisplayModel;

public class AppFooterFragment extends Fragment {

    public static AppFooterFragment newInstance() {
        return new AppFooterFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_footer,
                container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this bind, the two @OnClick methods are never attached to their views.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.prescribing_information)
    protected void onPrescribingInformationClicked() {
        startActivity(new Intent(getContext(), PrescribingInformationActivity.class));
    }

    @OnClick(R.id.safety_information)
    protected void onSafetyInformationClicked() {

        Intent intent = new Intent(getContext(), WebViewFullScreenActivity.class);
        WebViewFullScreenDisplayModel webViewFullScreenDisplayModel = new WebViewFullScreenDisplayModel(
                R.raw.indications_footer,
                "indications_footer",
                getString(R.string.us_footer_ISI_popuptitle)
        );
        // The model travels under the key "intent_resource_model", and whatever reads it must use
        // the same key.
        intent.putExtra("intent_resource_model", webViewFullScreenDisplayModel);
        startActivity(intent);
    }
}
