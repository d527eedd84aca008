/*
 * Connects AppFooterFragment's two footer views to its click methods and later detaches them. The
 * constructor looks up each required view in the source hierarchy, keeps it in a field and
 * installs a debouncing listener that calls the matching target method. unbind clears those
 * listeners and drops every reference.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class AppFooterFragment_ViewBinding implements Unbinder {
  private AppFooterFragment target;

  private View prescribingInformationView;

  private View safetyInformationView;

  @UiThread
  public AppFooterFragment_ViewBinding(final AppFooterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.prescribing_information, "method 'onPrescribingInformationClicked'");
    prescribingInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrescribingInformationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_information, "method 'onSafetyInformationClicked'");
    safetyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyInformationClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    prescribingInformationView.setOnClickListener(null);
    prescribingInformationView = null;
    safetyInformationView.setOnClickListener(null);
    safetyInformationView = null;
  }
}
