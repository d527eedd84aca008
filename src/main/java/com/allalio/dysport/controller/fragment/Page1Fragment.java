/*
 * Collects the first step's patient data. In child mode it takes a weight and an optional age from
 * number-picker dialogs plus a unilateral or bilateral choice; in adult mode it takes an upper
 * and/or lower limb choice. Each change to the weight or age text, or to a check button, runs
 * sendEventIfStepDone, which reloads the dose tables from the raw JSON resource "doses" or
 * "adults_doses" once stepIsDone holds and shows the matching maximum dose. loadView restores the
 * controls from a saved Step1 or Step1Adult, and getResultStepData packs the controls and the last
 * loaded tables back into one. In child mode, onViewCreated must parse childConfiguration before
 * the pickers or stepIsDone read its bounds.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.helper.GsonFactory;
import com.allalio.dysport.model.BottlePrescription;
import com.allalio.dysport.model.ChildConfiguration;
import com.allalio.dysport.model.DoseBottleJson;
import com.allalio.dysport.model.DosesPrescription;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.PatientInformations;
import com.allalio.dysport.model.SideSelection;
import com.allalio.dysport.model.Step1;
import com.allalio.dysport.model.doseadult.DoseBottleAdultJson;
import com.allalio.dysport.model.doseadult.MaxInjectionValuesAdult;
import com.allalio.dysport.model.doseadult.MusclePositionAdult;
import com.allalio.dysport.model.doseadult.Step1Adult;
import com.allalio.dysport.utils.CheckValueUtils;
import com.allalio.dysport.view.CheckButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment used to get patient informations on DySport application.
 */
public class Page1Fragment extends ABaseFragment implements CheckButton.OnCheckButtonListener {

    @BindView(R.id.text_weight)
    TextView textWeight;
    @BindView(R.id.edit_age)
    TextView textAge;
    @BindView(R.id.check_button_injection_left)
    CheckButton checkButtonInjectionLeft;
    @BindView(R.id.check_button_injection_right)
    CheckButton checkButtonInjectionRight;
    @BindView(R.id.layout_patient_maximum_doses)
    View layoutPatientMaximumDoses;
    @BindView(R.id.text_maximum_dose)
    TextView textMaximumDose;
    @BindView(R.id.localisation_title)
    TextView titleView;
    @BindView(R.id.maximum_dose_title)
    TextView maximumDoseTitle;
    @BindView(R.id.page_1_title)
    TextView page1Title;
    @BindView(R.id.layout_age)
    View ageViews;
    @BindView(R.id.layout_weight)
    View weightViews;

    /**
     * Kept in a field so a later onViewCreated call can detach the watcher made by the previous
     * call before replacing it.
     */
    private TextWatcher textWatcher;
    /**
     * Dose row for the current child weight, set by loadDosePrescriptionByWeight or restored from
     * a saved Step1 in loadView, and passed on unchanged to Step1.create.
     */
    private DosesPrescription childDosesPrescription;
    /**
     * Bottle list from whichever raw JSON was loaded last; it stays null until sendEventIfStepDone
     * has run with a finished step.
     */
    private List<BottlePrescription> bottlePrescriptionList;
    /**
     * Weight and age ranges, parsed only in child mode; the two pickers and stepIsDone dereference
     * it.
     */
    private ChildConfiguration childConfiguration;

    /**
     * Picker indexes, not values: index 0 is the hint row and index i > 0 is min + i - 1, so with
     * a minimum of 10, index 3 means 12.
     */
    private int previousSelectedWeightIndex = 0;
    private int previousSelectedAgeIndex = 0;

    /**
     * Filled only by loadAdultDosePrescription, so both stay null until an adult step has been
     * completed once.
     */
    private MaxInjectionValuesAdult maxInjectionValuesAdult = null;
    private List<MusclePositionAdult> muslePositionsAdult = null;






    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Any watcher from an earlier call is removed before the field gets a new instance, so it
        // no longer fires on these text views.
        if (textWatcher != null) {
            textWeight.removeTextChangedListener(textWatcher);
            textAge.removeTextChangedListener(textWatcher);
        }

        textWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Fires on every text change, including the setText calls in loadView and in the
            // picker OK handlers, so the maximum dose follows each edit.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                sendEventIfStepDone();
            }
        };

        // The same two check buttons mean upper and lower limb for adults but unilateral and
        // bilateral for children, and only child mode attaches the text watcher, because the
        // weight and age rows are hidden for adults.
        if (App.dySportModel.isAdult()) {
            weightViews.setVisibility(View.GONE);
            ageViews.setVisibility(View.GONE);
            checkButtonInjectionLeft.setText(getString(R.string.adult_upper));
            checkButtonInjectionRight.setText(getString(R.string.adult_lower));
            titleView.setText(getString(R.string.adult_treatment));
            maximumDoseTitle.setText(getString(R.string.adult_total_dose));
            page1Title.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        } else {
            checkButtonInjectionLeft.setText(getString(R.string.unilateral));
            checkButtonInjectionRight.setText(getString(R.string.bilateral));
            textWeight.setHint(getString(R.string.patient_weight).toUpperCase());
            textAge.setHint(getString(R.string.patient_age).toUpperCase());

            textWeight.addTextChangedListener(textWatcher);
            textAge.addTextChangedListener(textWatcher);
        }

        // The button id is passed along so onCheckChange(boolean, int) can tell which of the two
        // buttons changed.
        checkButtonInjectionLeft.setOnCheckButton(this, checkButtonInjectionLeft.getId());
        checkButtonInjectionRight.setOnCheckButton(this, checkButtonInjectionRight.getId());

        if (!App.dySportModel.isAdult()) {
            // The resource is looked up by name at runtime; the same "doses" file is parsed again
            // as DoseBottleJson in loadDosePrescriptionByWeight.
            InputStream is = getResources().openRawResource(getResources().getIdentifier("doses", "raw", getActivity().getPackageName()));

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            childConfiguration = GsonFactory.getGson().fromJson(reader, ChildConfiguration.class);
        }


    }

    @OnClick(R.id.layout_weight)
    protected void onClickPickWeight(){

        final View dialogView = View.inflate(getContext(), R.layout.dialog_weight_picker, null);

        NumberPicker npWeight = dialogView.findViewById(R.id.numberpicker_age);

        int min = childConfiguration.getChildWeights().getMinWeight();
        int max = childConfiguration.getChildWeights().getMaxWeight();


        // Row 0 is the hint label so the user can choose no value, then min to max inclusive; with
        // min 10 and max 12 the rows are hint, "10", "11", "12" and the picker maximum is 3.
        List<String> weights = new ArrayList<>();
        weights.add(getString(R.string.patient_weight));
        for (int i = min; i < max + 1; i++) {
            weights.add(String.valueOf(i));
        }

        npWeight.setMinValue(0);
        npWeight.setMaxValue(weights.size()-1);
        npWeight.setDisplayedValues(weights.toArray(new String[weights.size()]));
        // Without wrapping, scrolling stops at the hint row and at the largest weight.
        npWeight.setWrapSelectorWheel(false);

        // Reopening the dialog starts at the last confirmed index, and index 0 shows the hint row.
        if (previousSelectedWeightIndex == 0) {
            npWeight.setValue(0);
        } else {
            npWeight.setValue(previousSelectedWeightIndex);
        }


        if (getContext() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).show();

            dialogView.findViewById(R.id.btn_ok).setOnClickListener(v -> {

                // Index 0 clears the field so stepIsDone fails; any other index writes its
                // displayed number, which fires the text watcher.
                if (npWeight.getValue() == 0) {
                    textWeight.setText("");
                } else {
                    textWeight.setText(npWeight.getDisplayedValues()[npWeight.getValue()]);
                }

                // Stored only when OK is pressed, so closing the dialog another way keeps the
                // earlier choice.
                previousSelectedWeightIndex = npWeight.getValue();
                dialog.dismiss();

            });
        }




    }

    @OnClick(R.id.layout_age)
    protected void onAgeClicked() {
        final View dialogView = View.inflate(getContext(), R.layout.dialog_weight_picker, null);

        NumberPicker npAge = dialogView.findViewById(R.id.numberpicker_age);

        ((TextView) dialogView.findViewById(R.id.unit_value)).setText(getString(R.string.patient_age_unit_plurial));

        int min = childConfiguration.getChildAges().getMinAge();
        int max = childConfiguration.getChildAges().getMaxAge();

        // Same row layout as the weight picker: hint at index 0, then every age from min to max
        // inclusive.
        List<String> ages = new ArrayList<>();
        ages.add(getString(R.string.patient_age));
        for (int i = min; i < max + 1; i++) {
            ages.add(String.valueOf(i));
        }

        npAge.setMinValue(0);
        npAge.setMaxValue(ages.size()-1);
        npAge.setDisplayedValues(ages.toArray(new String[ages.size()]));
        npAge.setWrapSelectorWheel(false);

        if (previousSelectedAgeIndex == 0) {
            npAge.setValue(0);
        } else {
            npAge.setValue(previousSelectedAgeIndex);
        }

        if (getContext() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).show();

            dialogView.findViewById(R.id.btn_ok).setOnClickListener(v -> {

                // An empty age is allowed; getResultStepData then reports age 0.
                if (npAge.getValue() == 0) {
                    textAge.setText("");
                } else {
                    textAge.setText(npAge.getDisplayedValues()[npAge.getValue()]);
                }

                previousSelectedAgeIndex = npAge.getValue();
                dialog.dismiss();

            });
        }




    }

    /**
     * Restores the controls from the saved step for the current mode, and ends by re-registering
     * both check button listeners with their ids.
     */
    @Override
    protected void loadView(DySportModel dySportModel) {
        if (!App.dySportModel.isAdult()) {
            PatientInformations patientInformations;
            Step1 step1 = dySportModel.getStep1();

            if (step1 != null) {
                patientInformations = step1.getPatientInformations();

                childDosesPrescription = step1.getDosesPrescription();
                // Weight is written as saved, while age is written only when positive, so a saved
                // age of 0 shows the hint again.
                textWeight.setText(String.valueOf(patientInformations.getWeight()));

                textAge.setText(patientInformations.getAge() > 0 ? String.valueOf(patientInformations.getAge()) : "");

                // Listeners are detached while the saved side is applied and re-attached at the
                // end of the method.
                checkButtonInjectionLeft.setOnCheckButton(null);
                checkButtonInjectionRight.setOnCheckButton(null);

                // When neither side was saved, both buttons keep their current state.
                if (patientInformations.getInjectionLocalization().isLeftSelected()) {
                    checkButtonInjectionLeft.setChecked(true);
                    checkButtonInjectionRight.setChecked(false);
                } else if (patientInformations.getInjectionLocalization().isRightSelected()) {
                    checkButtonInjectionLeft.setChecked(false);
                    checkButtonInjectionRight.setChecked(true);
                }
            } else {
                // With no saved child step, both fields are emptied.
                textWeight.setText(null);
                textAge.setText(null);
            }
        } else {
            if (dySportModel.getStep1Adult() != null) {
                // Only true flags are applied; a false flag does not uncheck a button.
                if (App.dySportModel.getStep1Adult().getUpper()) {
                    checkButtonInjectionLeft.setChecked(true);
                }
                if (App.dySportModel.getStep1Adult().getLower()) {
                    checkButtonInjectionRight.setChecked(true);
                }
            }
        }

        checkButtonInjectionLeft.setOnCheckButton(this, checkButtonInjectionLeft.getId());
        checkButtonInjectionRight.setOnCheckButton(this, checkButtonInjectionRight.getId());
    }

    @Override
    protected boolean stepIsDone() {

        if (App.dySportModel.isAdult()) {
            return checkButtonInjectionLeft.isChecked() || checkButtonInjectionRight.isChecked();
        } else {
            String weightText = textWeight.getText().toString();

            return CheckValueUtils.isInteger(weightText)
                    && CheckValueUtils.checkIntegerMinMax(Integer.valueOf(weightText), childConfiguration.getChildWeights().getMinWeight(), childConfiguration.getChildWeights().getMaxWeight())
                    && (checkButtonInjectionLeft.isChecked() || checkButtonInjectionRight.isChecked());
        }
    }

    @Override
    protected int getFragmentPosition() {
        return 1;
    }

    @Override
    public Object getResultStepData() {
        int weight;
        if (App.dySportModel.isAdult()) {
            // No weight is entered for adults, so -1 is stored; the child parse relies on
            // stepIsDone having accepted the text.
            weight = -1;
        } else {
            weight = Integer.valueOf(textWeight.getText().toString());
        }

        // Age stays 0 for adults and when the child age field is empty.
        int age = 0;

        if (!App.dySportModel.isAdult() ) {
            if (! textAge.getText().toString().isEmpty()) {
                age = Integer.valueOf(textAge.getText().toString());
            }
        }

        PatientInformations patientInformations = PatientInformations.create("",
                weight, age, SideSelection.create(checkButtonInjectionLeft.isChecked(), checkButtonInjectionRight.isChecked()));

        if (App.dySportModel.isAdult()) {
            // The adult result also carries the muscle positions and maximum values from the last
            // loadAdultDosePrescription call and the raw upper and lower flags.
            return Step1Adult.create(patientInformations, bottlePrescriptionList, muslePositionsAdult, maxInjectionValuesAdult,
                    checkButtonInjectionLeft.isChecked(), checkButtonInjectionRight.isChecked());

        } else {
            return Step1.create(patientInformations, bottlePrescriptionList, childDosesPrescription);
        }
    }

    public static String getScreenName() {
        return "step 1";
    }

    @Override
    public void onCheckChange(boolean value) {}

    @Override
    public void onCheckChange(boolean value, int id) {
        if (!App.dySportModel.isAdult()) {
            if (id == checkButtonInjectionLeft.getId()) {
                if (value) {
                    checkButtonInjectionRight.setChecked(false);
                }
            }

            if (id == checkButtonInjectionRight.getId()) {
                if (value) {
                    checkButtonInjectionLeft.setChecked(false);
                }
            }
        }

        this.sendEventIfStepDone();

    }

    @Override
    protected void sendEventIfStepDone() {
        super.sendEventIfStepDone();
        int maximumDose = 0;
        if (stepIsDone()) {
            if (App.dySportModel.isAdult()) {
                loadAdultDosePrescription();
                boolean upperSelected = checkButtonInjectionLeft.isChecked();
                boolean lowerSelected = checkButtonInjectionRight.isChecked();

                // Both limbs use the combined maximum, and a single limb uses its own value.
                if (upperSelected && lowerSelected) {
                    maximumDose = maxInjectionValuesAdult.getBothMax();
                } else if (upperSelected) {
                    maximumDose = maxInjectionValuesAdult.getUpperMax();
                } else if (lowerSelected) {
                    maximumDose = maxInjectionValuesAdult.getLowerMax();
                }

            } else {
                // The parse cannot fail here, because stepIsDone has already accepted the weight
                // text as an integer in range.
                this.loadDosePrescriptionByWeight(Integer.valueOf(textWeight.getText().toString()));

                boolean isBiLaterale;

                // Right is the bilateral button in child mode, so an unchecked right means
                // unilateral.
                isBiLaterale = checkButtonInjectionRight.isChecked();

                if (isBiLaterale) {
                    maximumDose = childDosesPrescription.getBilateralMaxInjection();
                } else {
                    maximumDose = childDosesPrescription.getUnilateralMaxInjection();
                }
            }

            layoutPatientMaximumDoses.setVisibility(View.VISIBLE);
            // The number is formatted through the unit_dose_format string resource.
            textMaximumDose.setText(getString(R.string.unit_dose_format, maximumDose));
        } else {
            layoutPatientMaximumDoses.setVisibility(View.GONE);
        }
    }

    @Override
    public String getStepName() {
        return getScreenName();
    }

    /**
     * Looks up the dose row whose key is the weight as a decimal string, so 25 looks up "25". When
     * the fragment is detached nothing is loaded and the previous values stay.
     */
    private void loadDosePrescriptionByWeight(int weight) {

        if (getActivity() != null) {
            InputStream is = getResources().openRawResource(getResources().getIdentifier("doses", "raw", getActivity().getPackageName()));

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            DoseBottleJson result = GsonFactory.getGson().fromJson(reader, DoseBottleJson.class);

            bottlePrescriptionList = result.getBottles();

            childDosesPrescription = result.getDosesPrescriptionMap().get(String.valueOf(weight));
        }
    }

    /**
     * Rebuilds the adult muscle position list on each call, upper limb first and then lower limb,
     * each present only when its button is checked.
     */
    private void loadAdultDosePrescription() {

        if (getActivity() != null) {
            InputStream is = getResources().openRawResource(getResources().getIdentifier("adults_doses", "raw", getActivity().getPackageName()));

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            DoseBottleAdultJson doseBottleAdultJson = GsonFactory.getGson().fromJson(reader, DoseBottleAdultJson.class);

            maxInjectionValuesAdult = doseBottleAdultJson.getMaxInjectionValues();

            bottlePrescriptionList = doseBottleAdultJson.getBottles();

            List<MusclePositionAdult> mp = doseBottleAdultJson.getMusclePositions();

            muslePositionsAdult = new ArrayList<>();
            if(checkButtonInjectionLeft.isChecked()){
                MusclePositionAdult mpa = null;
                for( MusclePositionAdult m : mp ){
                    // Entries are matched by their title string rather than by position in the
                    // JSON list.
                    if (m.getTitle().equals("adult_upper_limb")){
                        mpa = m;
                        break; // pour ne prendre que la première trouvée
                    }
                }
                muslePositionsAdult.add(mpa);
            }
            if(checkButtonInjectionRight.isChecked()){
                MusclePositionAdult mpa = null;
                for( MusclePositionAdult m : mp ){
                    if (m.getTitle().equals("adult_lower_limb")){
                        mpa = m;
                        break; // pour ne prendre que la première trouvée
                    }
                }
                muslePositionsAdult.add(mpa);
            }
        }

    }

    @OnClick(R.id.localisation_title)
    protected void onLocalisationTitleClicked() {
        if (getContext() != null) {
            final View dialogView = View.inflate(getContext(), App.dySportModel.isAdult() ? R.layout.dialog_injection_localisation_adults : R.layout.dialog_injection_localisation, null);

            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).show();

            dialogView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }
}
