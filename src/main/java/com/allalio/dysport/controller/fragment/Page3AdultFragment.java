/*
 * Shows the adult dosing step: one measuring rule per muscle, a running total of the chosen doses
 * and the approved maximum. loadView reads the adult step-1 data from the shared model and works
 * out maxTotalDose from the limb positions. It then resets the labels and, after 400 ms,
 * loadLayoutDose builds one row for each muscle that has adult data. Each rule reports changes
 * back through onValueChange, which sums all rules, recolours or hides the total and lets the base
 * class send its step-done event. getResultStepData packages the maximum, the total and whether
 * any rule is below its minimum into a Step3Result.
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
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.PatientInformations;
import com.allalio.dysport.model.Step3Result;
import com.allalio.dysport.model.doseadult.Step1Adult;
import com.allalio.dysport.view.MeasuringRuleAdult;
import com.allalio.dysport.view.MesuringRuleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the listener of every rule it creates, so any rule change recomputes the total.
 */
public class Page3AdultFragment extends ABaseFragment implements MesuringRuleView.OnValueChangeListener {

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
  private List<MesuringRuleView> measuringRuleViewList;
  /**
   * Approved ceiling chosen in loadView. onValueChange compares the total against it, and it is
   * returned in the step result.
   */
  private int maxTotalDose;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_page_3, container, false);
    // In adult mode the title takes the primary colour; otherwise the colour from the layout
    // stays.
    if (App.dySportModel.isAdult()) {
      TextView textViewTitle = view.findViewById(R.id.title);
      textViewTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    return view;
  }

  /**
   * Rebuilds the rule list from scratch and appends one row per kept muscle to the container,
   * which loadView has already emptied.
   */
  private void loadLayoutDose(List<Muscle> muscleList) {
    measuringRuleViewList = new ArrayList<>();

    for (Muscle muscle : muscleList) {
      // Muscles without adult data are skipped, so the list can be shorter than muscleList. A
      // detached fragment with no context adds nothing.
      if (muscle.getAdultMuscle() != null && getContext() != null) {
        View view = View.inflate(getContext(), R.layout.item_dose_selection_by_muscle, null);
        TextView textViewMuscleSide = view.findViewById(R.id.text_muscle_name_and_side);
        String textMuscle =
            String.format(
                Locale.getDefault(),
                "%s - %s",
                muscle.getEnumSide().getName(getContext()),
                muscle.getEnumMuscle().getName(getContext()));
        textViewMuscleSide.setText(textMuscle);
        MeasuringRuleAdult measuringRuleAdult = view.findViewById(R.id.measuring_rule_adult);
        measuringRuleAdult.setVisibility(View.VISIBLE);
        measuringRuleAdult.setAdultMuscle(muscle.getAdultMuscle());
        measuringRuleAdult.initView();
        measuringRuleAdult.show(muscle);
        // The listener is attached only after the rule is fully set up, and the rule joins the
        // list that the totals read from.
        measuringRuleAdult.setOnValueChangeListener(this);
        measuringRuleViewList.add(measuringRuleAdult);

        layoutDoseSelectionByMuscle.addView(view);
      }
    }
    // One explicit recompute, so the total shows the rules' starting values before any user change
    // has fired.
    onValueChange();
    textLoading.setVisibility(View.GONE);
  }

  /**
   * Plain sum of each rule's current value; for example, rules at 300, 250 and 0 give 550. Returns
   * 0 while the list is null or empty.
   */
  private int getTotalDoseSelected() {
    int total = 0;

    if (measuringRuleViewList != null) {
      for (MesuringRuleView measuringRuleView : measuringRuleViewList) {
        total += measuringRuleView.getCurrentValueSelected();
      }
    }

    return total;
  }

  /**
   * True as soon as one rule is below its own minimum, for example a current value of 50 against a
   * minimum of 100. A missing or empty list gives false.
   */
  private boolean isAnyDoseInMinimum() {
    if (measuringRuleViewList != null) {
      for (MesuringRuleView measuringRuleView : measuringRuleViewList) {
        if (measuringRuleView.getCurrentValueSelected() < measuringRuleView.getMinValue()) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  protected void loadView(DySportModel dySportModel) {
    // Without adult step-1 data, patient information, positions or muscles, nothing on the screen
    // is changed.
    Step1Adult step1Adult = dySportModel.getStep1Adult();
    if (step1Adult != null) {
      PatientInformations patientInformations = step1Adult.getPatientInformations();
      List<Muscle> muscleList = dySportModel.getMuscleList();

      if (patientInformations != null
          && step1Adult.getMusclePositions() != null
          && muscleList != null) {
        // Two positions use the combined maximum; with one, its title picks the upper or lower
        // limit.
        if (step1Adult.getMusclePositions().size() == 2) {
          maxTotalDose = step1Adult.getMaxInjectionValues().getBothMax();
        } else if (step1Adult
            .getMusclePositions()
            .get(0)
            .getTitle()
            .equals("adult_upper_limb")) {
          maxTotalDose = step1Adult.getMaxInjectionValues().getUpperMax();
        } else if (step1Adult
            .getMusclePositions()
            .get(0)
            .getTitle()
            .equals("adult_lower_limb")) {
          // If the single title matches neither string, no branch runs and maxTotalDose keeps its
          // previous value, which is 0 on a fresh fragment.
          maxTotalDose = step1Adult.getMaxInjectionValues().getLowerMax();
        }
        // Caps the label at 450 pixels wide, so the longer adult text wraps.
        textSelectedDoses.setMaxWidth(450);
        textSelectedDoses.setText(getString(R.string.adult_patient_total_selected));
        textMaximumDose.setText(
            String.format(
                Locale.getDefault(),
                "%s %s",
                getString(R.string.adult_patient_total_approved),
                getString(R.string.unit_dose_format, maxTotalDose)));

        // The loading text shows and the total reads 0 until the delayed build replaces both.
        textLoading.setVisibility(View.VISIBLE);
        textTotalDose.setText(getString(R.string.unit_dose_format, 0));
        // Clears earlier rows so that a reload does not duplicate them. The rule list itself is
        // replaced in loadLayoutDose.
        layoutDoseSelectionByMuscle.removeAllViewsInLayout();

        // Build the dose rows after a short delay, only if the view still exists
        new Handler()
            .postDelayed(
                () -> {
                  if (getContext() != null && isViewCreate()) {
                    loadLayoutDose(muscleList);
                  }
                },
                400);
      }
    }
  }

  @Override
  public Object getResultStepData() {
    // Computed from the rules on each call, so it reflects their latest values. Before the delayed
    // build it reports a total of 0 and no rule under its minimum.
    return new Step3Result(maxTotalDose, getTotalDoseSelected(), isAnyDoseInMinimum());
  }

  @Override
  protected boolean stepIsDone() {
    // Always true, so the colour and visibility of the total are the only feedback this class
    // gives on the dose limits.
    return true;
  }

  @Override
  public void onValueChange() {
    int totalDoseSelected = getTotalDoseSelected();
    textTotalDose.setText(getString(R.string.unit_dose_format, totalDoseSelected));

    // Example with a maximum of 1000: a total of 1200 hides the total. A total of 800 with one
    // rule under its minimum shows in red, and 800 otherwise shows in the primary colour.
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
    // Runs after every change, so the base class can send its event with the fresh values.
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
