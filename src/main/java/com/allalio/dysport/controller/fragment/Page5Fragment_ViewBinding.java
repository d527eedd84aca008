/*
 * Finds each view the fragment uses in the inflated layout, stores it in the matching field of the
 * fragment, and routes clicks on the two syringe buttons to the fragment's handlers; unbind undoes
 * all of it. The constructor must run before the fragment reads any of these fields. unbind works
 * once only: it clears the target first, so a second call finds it null and throws.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class Page5Fragment_ViewBinding implements Unbinder {
  private Page5Fragment target;

  /**
   * Keeps the 1 ml syringe view so unbind can still remove its click listener after the fragment's
   * field is cleared.
   */
  private View view7f0b0149;

  /**
   * Keeps the 3 ml syringe view for the same reason.
   */
  private View view7f0b01ef;

  @UiThread
  public Page5Fragment_ViewBinding(final Page5Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in the given description, when the id is
    // missing from source or the view has another type. A layout change therefore fails here
    // rather than as a null later.
    target.textTotalSelectedDoses = Utils.findRequiredViewAsType(source, R.id.text_total_selected_doses, "field 'textTotalSelectedDoses'", TextView.class);
    target.layoutBlueDose = Utils.findRequiredViewAsType(source, R.id.layout_blue_dose, "field 'layoutBlueDose'", LinearLayout.class);
    target.textBlueDose = Utils.findRequiredViewAsType(source, R.id.text_blue_dose, "field 'textBlueDose'", TextView.class);
    target.layoutGreenDose = Utils.findRequiredViewAsType(source, R.id.layout_green_dose, "field 'layoutGreenDose'", LinearLayout.class);
    target.textGreenDose = Utils.findRequiredViewAsType(source, R.id.text_green_dose, "field 'textGreenDose'", TextView.class);
    target.textNbBlueDoseSelected = Utils.findRequiredViewAsType(source, R.id.text_nb_blue_dose_selected, "field 'textNbBlueDoseSelected'", TextView.class);
    target.textBlueDoseDilutionValue = Utils.findRequiredViewAsType(source, R.id.text_blue_dose_dilution_value, "field 'textBlueDoseDilutionValue'", TextView.class);
    target.textNbGreenDoseSelected = Utils.findRequiredViewAsType(source, R.id.text_nb_green_dose_selected, "field 'textNbGreenDoseSelected'", TextView.class);
    target.textGreenDoseDilutionValue = Utils.findRequiredViewAsType(source, R.id.text_green_dose_dilution_value, "field 'textGreenDoseDilutionValue'", TextView.class);
    target.textConcentrationDose = Utils.findRequiredViewAsType(source, R.id.text_concentration_dose, "field 'textConcentrationDose'", TextView.class);
    target.linearListMuscle = Utils.findRequiredViewAsType(source, R.id.linear_list_muscle, "field 'linearListMuscle'", LinearLayout.class);
    // Click-bound views are first fetched untyped and then cast separately, because the same
    // untyped view is also kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.one_ml_syringe, "field 'oneMlSyringe' and method 'oneMlSyringeClicked'");
    target.oneMlSyringe = Utils.castView(view, R.id.one_ml_syringe, "field 'oneMlSyringe'", TextView.class);
    view7f0b0149 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment recolours both buttons and reloads the syringe list for 1 ml.
        target.oneMlSyringeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.three_ml_syringe, "field 'threeMlSyringe' and method 'threeMlSyringeClicked'");
    target.threeMlSyringe = Utils.castView(view, R.id.three_ml_syringe, "field 'threeMlSyringe'", TextView.class);
    view7f0b01ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.threeMlSyringeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Page5Fragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the view hierarchy, so the fragment can
    // outlive its views.
    target.textTotalSelectedDoses = null;
    target.layoutBlueDose = null;
    target.textBlueDose = null;
    target.layoutGreenDose = null;
    target.textGreenDose = null;
    target.textNbBlueDoseSelected = null;
    target.textBlueDoseDilutionValue = null;
    target.textNbGreenDoseSelected = null;
    target.textGreenDoseDilutionValue = null;
    target.textConcentrationDose = null;
    target.linearListMuscle = null;
    target.oneMlSyringe = null;
    target.threeMlSyringe = null;

    // Listeners are removed through the saved views, because the fragment's own fields are already
    // null at this point.
    view7f0b0149.setOnClickListener(null);
    view7f0b0149 = null;
    view7f0b01ef.setOnClickListener(null);
    view7f0b01ef = null;
  }
}
