/*
 * Connects Page4Part1Fragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click listeners that forward to the four
 * plus/minus handlers. It keeps its own references to the clickable views, so unbind can detach
 * their listeners after clearing the fragment's fields. unbind works once per binding and leaves
 * every bound field of the fragment null.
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

import me.grantland.widget.AutofitTextView;

public class Page4Part1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private Page4Part1Fragment target;

  /**
   * Clickable views kept here so their listeners can still be removed in unbind after the fragment
   * fields are nulled.
   */
  private View blueMinusButtonView;
  private View greenMinusButtonView;
  private View bluePlusButtonView;
  private View greenPlusButtonView;

  @UiThread
  public Page4Part1Fragment_ViewBinding(final Page4Part1Fragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // and appears in that error.
    target.layoutBlueDose = Utils.findRequiredView(source, R.id.layout_blue_dose, "field 'layoutBlueDose'");
    target.layoutGreenDose = Utils.findRequiredView(source, R.id.layout_green_dose, "field 'layoutGreenDose'");
    target.textBlueDose = Utils.findRequiredViewAsType(source, R.id.text_blue_dose, "field 'textBlueDose'", TextView.class);
    target.textGreenDose = Utils.findRequiredViewAsType(source, R.id.text_green_dose, "field 'textGreenDose'", TextView.class);
    target.textNbBlueDoseSelected = Utils.findRequiredViewAsType(source, R.id.text_nb_blue_dose_selected, "field 'textNbBlueDoseSelected'", TextView.class);
    target.textNbGreenDoseSelected = Utils.findRequiredViewAsType(source, R.id.text_nb_green_dose_selected, "field 'textNbGreenDoseSelected'", TextView.class);
    target.textTotalSelectedDoses = Utils.findRequiredViewAsType(source, R.id.text_total_selected_doses, "field 'textTotalSelectedDoses'", TextView.class);
    target.textTotalAvailableDoses = Utils.findRequiredViewAsType(source, R.id.text_total_available_doses, "field 'textTotalAvailableDoses'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AutofitTextView.class);
    // Each button view is stored twice, in the fragment field and in this class, then wired to its
    // handler.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_less_blue_dose, "field 'blueMinusButton' and method 'onClickLessBlueDose'");
    target.blueMinusButton = view;
    blueMinusButtonView = view;
    // Butterknife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps are not all delivered to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps calling that fragment
        // even after this.target is cleared; only removing the listener in unbind ends that.
        target.onClickLessBlueDose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_less_green_dose, "field 'greenMinusButton' and method 'onClickLessGreenDose'");
    target.greenMinusButton = view;
    greenMinusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLessGreenDose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_blue_dose, "field 'bluePlusButton' and method 'onClickAddBlueDose'");
    target.bluePlusButton = view;
    bluePlusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBlueDose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_green_dose, "field 'greenPlusButton' and method 'onClickAddGreenDose'");
    target.greenPlusButton = view;
    greenPlusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddGreenDose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Page4Part1Fragment target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views; any later use of these fields in the
    // fragment would meet null.
    target.layoutBlueDose = null;
    target.layoutGreenDose = null;
    target.textBlueDose = null;
    target.textGreenDose = null;
    target.textNbBlueDoseSelected = null;
    target.textNbGreenDoseSelected = null;
    target.textTotalSelectedDoses = null;
    target.textTotalAvailableDoses = null;
    target.title = null;
    target.blueMinusButton = null;
    target.greenMinusButton = null;
    target.bluePlusButton = null;
    target.greenPlusButton = null;

    // Listeners are removed through the views held here because the fragment's fields above are
    // already null.
    blueMinusButtonView.setOnClickListener(null);
    blueMinusButtonView = null;
    greenMinusButtonView.setOnClickListener(null);
    greenMinusButtonView = null;
    bluePlusButtonView.setOnClickListener(null);
    bluePlusButtonView = null;
    greenPlusButtonView.setOnClickListener(null);
    greenPlusButtonView = null;
  }
}
