/*
 * Shows the child dosing step: one measuring rule per prescribed muscle, a running total and the
 * prescribed maximum. loadView reads step-1 prescriptions from the shared model and picks the
 * bilateral or unilateral maximum. It then resets the labels and, after 400 ms, loadLayoutDose
 * adds a MeasuringRuleChild for each muscle that has a prescription entry. Each rule calls
 * onValueChange, which sums all rules, colours or hides the total, marks the step done when a
 * context exists and lets the base class send its event. getResultStepData packages the maximum,
 * the total and the below-minimum flag into a Step3Result.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.model.DosesPrescription;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.MuscleDosePrescription;
import com.allalio.dysport.model.PatientInformations;
import com.allalio.dysport.model.Step1;
import com.allalio.dysport.model.Step3Result;
import com.allalio.dysport.view.MeasuringRuleChild;
import com.allalio.dysport.view.MesuringRuleView;

import java.util.ArrayList;
import java.util.List;

public class Page3Fragment extends ABaseFragment implements MesuringRuleView.OnValueChangeListener {

  @BindView(R.id.layout_dose_selection_by_muscle)
  LinearLayout layoutDoseSelectionByMuscle;
  @BindView(R.id.text_selected_doses)
  TextView textSelectedDoses;
  @BindView(R.id.text_total_dose)
  TextView textTotalDose;
  @BindView(R.id.text_maximum_dose)
  TextView textMaximumDose;
  @BindView(R.id.text_loading)
  TextView textLoading;

  /* Data */
  private List<MesuringRuleView> mesuringRuleViewList;
  /**
   * Cap chosen in loadView from the bilateral flag and compared with the summed rules in
   * onValueChange.
   */
  private int maxTotalDose;

  /**
   * Starts true and is only ever set true again in onValueChange, so stepIsDone() reports done.
   */
  private boolean stepIsDone = true;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_page_3, container, false);
  }

  private void loadLayoutDose(List<Muscle> muscleList, DosesPrescription dosesPrescription) {
    mesuringRuleViewList = new ArrayList<>();

    for (Muscle muscle : muscleList) {
      MuscleDosePrescription muscleDosePrescription = null;
      // Only these five muscles map to a prescription entry. Any other muscle leaves
      // muscleDosePrescription null and gets no row.
      switch (muscle.getEnumMuscle()) {
        case HIP_ADDUCTORS:
          muscleDosePrescription = dosesPrescription.getHipAdductors();
          break;
        case HAMSTRINGS:
          muscleDosePrescription = dosesPrescription.getHamstrings();
          break;
        case GASTRONEMIUS:
          muscleDosePrescription = dosesPrescription.getGastrocnemius();
          break;
        case SOLEUS:
          muscleDosePrescription = dosesPrescription.getSoleus();
          break;
        case TIBIALIS_POSTERIOR:
          muscleDosePrescription = dosesPrescription.getTibialisPosterior();
          break;
      }
      if (muscleDosePrescription != null) {
        // getContext is not checked here because the delayed caller checks it before calling.
        View view = View.inflate(getContext(), R.layout.item_dose_selection_by_muscle, null);
        TextView textViewMuscleSide = view.findViewById(R.id.text_muscle_name_and_side);
        // The label reads side, then muscle, joined by " - ".
        String textMuscle =
            muscle.getEnumSide().getName(getContext())
                + " - "
                + muscle.getEnumMuscle().getName(getContext());
        textViewMuscleSide.setText(textMuscle);
        MeasuringRuleChild measuringRuleChild = view.findViewById(R.id.measuring_rule_child);
        measuringRuleChild.setVisibility(View.VISIBLE);
        measuringRuleChild.setMuscleDosePrescription(muscleDosePrescription);
        measuringRuleChild.initView();
        measuringRuleChild.show(muscle);
        measuringRuleChild.setOnValueChangeListener(this);
        mesuringRuleViewList.add(measuringRuleChild);

        layoutDoseSelectionByMuscle.addView(view);
      }
    }
    // Recomputes once so the total reflects the rules' starting values before any user change.
    onValueChange();
    textLoading.setVisibility(View.GONE);
  }

  /**
   * Sums each rule's current value; for example, 200 and 150 give 350. Returns 0 while the list is
   * null or empty.
   */
  private int getTotalDoseSelected() {
    int total = 0;

    if (mesuringRuleViewList != null) {
      for (MesuringRuleView measuringRuleView : mesuringRuleViewList) {
        total += measuringRuleView.getCurrentValueSelected();
      }
    }

    return total;
  }

  /**
   * True once any rule is below its own minimum; a missing or empty list gives false.
   */
  private boolean isAnyDoseInMinimum() {
    if (mesuringRuleViewList != null) {
      for (MesuringRuleView measuringRuleView : mesuringRuleViewList) {
        if (measuringRuleView.getCurrentValueSelected() < measuringRuleView.getMinValue()) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  protected void loadView(DySportModel dySportModel) {
    Step1 step1 = dySportModel.getStep1();
    if (step1 != null) {
      PatientInformations patientInformations = step1.getPatientInformations();
      DosesPrescription dosesPrescription = step1.getDosesPrescription();
      List<Muscle> muscleList = dySportModel.getMuscleList();

      // Patient information, prescriptions and muscles must all be present; otherwise the screen
      // is left unchanged.
      if (patientInformations != null && dosesPrescription != null && muscleList != null) {
        // A bilateral model uses the bilateral cap and any other model uses the unilateral one. In
        // both cases the cap applies to the sum of all rules.
        maxTotalDose =
            dySportModel.isBilateral()
                ? dosesPrescription.getBilateralMaxInjection()
                : dosesPrescription.getUnilateralMaxInjection();

        // Localized prefix and formatted dose joined by a single space.
        String textMaxDosesPrescribe =
            getString(R.string.patient_max_doses)
                + " "
                + getString(R.string.unit_dose_format, maxTotalDose);
        textMaximumDose.setText(textMaxDosesPrescribe);

        textLoading.setVisibility(View.VISIBLE);
        textTotalDose.setText(getString(R.string.unit_dose_format, 0));
        // Empties old rows so that a reload does not stack duplicates.
        layoutDoseSelectionByMuscle.removeAllViewsInLayout();

        // Build the dose rows after a short delay, only if the view still exists
        new Handler()
            .postDelayed(
                () -> {
                  if (getContext() != null && isViewCreate()) {
                    loadLayoutDose(muscleList, dosesPrescription);
                  }
                },
                400);
      }
    }
  }

  @Override
  public Object getResultStepData() {
    // Computed from the rules on each call; before the delayed build it reports a total of 0 and
    // no rule under its minimum.
    return new Step3Result(maxTotalDose, getTotalDoseSelected(), isAnyDoseInMinimum());
  }

  @Override
  protected boolean stepIsDone() {
    return stepIsDone;
  }

  @Override
  public void onValueChange() {
    int totalDoseSelected = getTotalDoseSelected();

    // With no context (detached fragment), the labels and stepIsDone are left untouched, but the
    // event below is still attempted.
    if (getContext() != null) {
      // Example with a maximum of 1000: a total of 1100 hides the total. A total of 900 with a
      // rule under its minimum shows in red, and 900 otherwise shows in the primary colour.
      if (totalDoseSelected > maxTotalDose) {
        textTotalDose.setVisibility(View.GONE);
      } else if (isAnyDoseInMinimum()) {
        textTotalDose.setText(getString(R.string.unit_dose_format, totalDoseSelected));
        textSelectedDoses.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
        textTotalDose.setTextColor(ContextCompat.getColor(getContext(), R.color.colorRed));
        textTotalDose.setVisibility(View.VISIBLE);
      } else {
        textTotalDose.setText(getString(R.string.unit_dose_format, totalDoseSelected));
        textSelectedDoses.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
        textTotalDose.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textTotalDose.setVisibility(View.VISIBLE);
      }

      stepIsDone = true;
    }
    sendEventIfStepDone();
  }

  @Override
  protected int getFragmentPosition() {
    return 3;
  }

  @Override
  public String getStepName() {
    return "step 3";
  }
}
