/*
 * Fills Page1Fragment's bound view fields from the source view by id and sends clicks on the
 * localisation title, the age row and the weight row to the fragment's handlers through debouncing
 * listeners. The three clickable views are kept in fields so unbind can remove their listeners;
 * unbind nulls every bound field and works once, a second call throws IllegalStateException.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;
import com.allalio.dysport.view.CheckButton;

public class Page1Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail its null check.
   */
  private Page1Fragment target;

  private View view7f0800c0;

  private View view7f08009b;

  private View view7f0800b6;

  @UiThread
  public Page1Fragment_ViewBinding(final Page1Fragment target, View source) {
    this.target = target;

    View view;
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'textWeight'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'textAge'", TextView.class);
    target.checkButtonInjectionLeft = Utils.findRequiredViewAsType(source, R.id.check_button_injection_left, "field 'checkButtonInjectionLeft'", CheckButton.class);
    target.checkButtonInjectionRight = Utils.findRequiredViewAsType(source, R.id.check_button_injection_right, "field 'checkButtonInjectionRight'", CheckButton.class);
    target.layoutPatientMaximumDoses = Utils.findRequiredView(source, R.id.layout_patient_maximum_doses, "field 'layoutPatientMaximumDoses'");
    target.textMaximumDose = Utils.findRequiredViewAsType(source, R.id.text_maximum_dose, "field 'textMaximumDose'", TextView.class);
    // One view serves as both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.localisation_title, "field 'titleView' and method 'onLocalisationTitleClicked'");
    target.titleView = Utils.castView(view, R.id.localisation_title, "field 'titleView'", TextView.class);
    view7f0800c0 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalisationTitleClicked();
      }
    });
    target.maximumDoseTitle = Utils.findRequiredViewAsType(source, R.id.maximum_dose_title, "field 'maximumDoseTitle'", TextView.class);
    target.page1Title = Utils.findRequiredViewAsType(source, R.id.page_1_title, "field 'page1Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_age, "field 'ageViews' and method 'onAgeClicked'");
    target.ageViews = view;
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weight, "field 'weightViews' and method 'onClickPickWeight'");
    target.weightViews = view;
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPickWeight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Page1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWeight = null;
    target.textAge = null;
    target.checkButtonInjectionLeft = null;
    target.checkButtonInjectionRight = null;
    target.layoutPatientMaximumDoses = null;
    target.textMaximumDose = null;
    target.titleView = null;
    target.maximumDoseTitle = null;
    target.page1Title = null;
    target.ageViews = null;
    target.weightViews = null;

    // Clearing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
