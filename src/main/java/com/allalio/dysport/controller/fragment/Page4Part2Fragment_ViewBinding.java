/*
 * Connects Page4Part2Fragment's view fields to the views of an inflated layout in ButterKnife's
 * manner, and later disconnects them. The constructor looks each field's view up by id in the
 * given root and assigns it. unbind clears the reference to the fragment and sets every one of
 * those fields back to null. The fragment's fields are reachable here because they have package
 * access and this class is in the same package.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class Page4Part2Fragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the fragment's fields; null once unbound.
   */
  private Page4Part2Fragment target;

  @UiThread
  public Page4Part2Fragment_ViewBinding(Page4Part2Fragment target, View source) {
    this.target = target;

    // The typed lookup also casts to the given class; the quoted text names the field in the error
    // raised when the view is absent or of another type.
    target.textTotalSelectedDoses = Utils.findRequiredViewAsType(source, R.id.text_total_selected_doses, "field 'textTotalSelectedDoses'", TextView.class);
    target.textBlueDose = Utils.findRequiredViewAsType(source, R.id.text_blue_dose, "field 'textBlueDose'", TextView.class);
    target.textGreenDose = Utils.findRequiredViewAsType(source, R.id.text_green_dose, "field 'textGreenDose'", TextView.class);
    target.textNbBlueDoseSelected = Utils.findRequiredViewAsType(source, R.id.text_nb_blue_dose_selected, "field 'textNbBlueDoseSelected'", TextView.class);
    target.textNbGreenDoseSelected = Utils.findRequiredViewAsType(source, R.id.text_nb_green_dose_selected, "field 'textNbGreenDoseSelected'", TextView.class);
    // Fields declared as plain View need no cast, so the untyped lookup is used.
    target.layoutDilutionBlueDose = Utils.findRequiredView(source, R.id.layout_dilution_blue_dose, "field 'layoutDilutionBlueDose'");
    target.recyclerViewDoseDilutionBlue = Utils.findRequiredViewAsType(source, R.id.recyclerview_dose_dilution_blue, "field 'recyclerViewDoseDilutionBlue'", RecyclerView.class);
    target.layoutConcentrationBlueDose = Utils.findRequiredView(source, R.id.layout_concentration_blue_dose, "field 'layoutConcentrationBlueDose'");
    target.textConcentrationBlueDose = Utils.findRequiredViewAsType(source, R.id.text_concentration_blue_dose, "field 'textConcentrationBlueDose'", TextView.class);
    target.textPreservativeFreeSodiumChlorideBlueDose = Utils.findRequiredViewAsType(source, R.id.text_preservative_free_sodium_chloride_blue_dose, "field 'textPreservativeFreeSodiumChlorideBlueDose'", TextView.class);
    target.layoutDilutionGreenDose = Utils.findRequiredView(source, R.id.layout_dilution_green_dose, "field 'layoutDilutionGreenDose'");
    target.recyclerViewDoseDilutionGreen = Utils.findRequiredViewAsType(source, R.id.recyclerview_dose_dilution_green, "field 'recyclerViewDoseDilutionGreen'", RecyclerView.class);
    target.layoutConcentrationGreenDose = Utils.findRequiredView(source, R.id.layout_concentration_green_dose, "field 'layoutConcentrationGreenDose'");
    target.textConcentrationGreenDose = Utils.findRequiredViewAsType(source, R.id.text_concentration_green_dose, "field 'textConcentrationGreenDose'", TextView.class);
    target.textPreservativeFreeSodiumChlorideGreenDose = Utils.findRequiredViewAsType(source, R.id.text_preservative_free_sodium_chloride_green_dose, "field 'textPreservativeFreeSodiumChlorideGreenDose'", TextView.class);
    target.layoutVolumeInjection = Utils.findRequiredView(source, R.id.layout_volume_injection, "field 'layoutVolumeInjection'");
    target.textVolumeInjection = Utils.findRequiredViewAsType(source, R.id.text_volume_injection, "field 'textVolumeInjection'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page4Part2Fragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; the fragment must
    // not touch these fields until it is bound again.
    target.textTotalSelectedDoses = null;
    target.textBlueDose = null;
    target.textGreenDose = null;
    target.textNbBlueDoseSelected = null;
    target.textNbGreenDoseSelected = null;
    target.layoutDilutionBlueDose = null;
    target.recyclerViewDoseDilutionBlue = null;
    target.layoutConcentrationBlueDose = null;
    target.textConcentrationBlueDose = null;
    target.textPreservativeFreeSodiumChlorideBlueDose = null;
    target.layoutDilutionGreenDose = null;
    target.recyclerViewDoseDilutionGreen = null;
    target.layoutConcentrationGreenDose = null;
    target.textConcentrationGreenDose = null;
    target.textPreservativeFreeSodiumChlorideGreenDose = null;
    target.layoutVolumeInjection = null;
    target.textVolumeInjection = null;
    target.title = null;
  }
}
