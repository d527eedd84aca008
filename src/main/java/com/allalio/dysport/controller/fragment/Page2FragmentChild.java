/*
 * Drives a fixed five-row muscle selection, with a left and a right CheckButton on each row.
 * loadView shows only the rows whose dose the prescription defines and re-enables every button. It
 * then clears all checks and re-checks the side of each muscle already stored in the model. Every
 * check change recolours the row labels and re-runs the step-completion check. When the injection
 * localisation has only the left side selected, a change also updates left/right counters and
 * disables the buttons of whichever side has fewer checks. getResultStepData turns the checked
 * buttons back into Muscle objects.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.model.DosesPrescription;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.PatientInformations;
import com.allalio.dysport.model.Step1;
import com.allalio.dysport.model.enums.EnumMuscle;
import com.allalio.dysport.model.enums.EnumSide;
import com.allalio.dysport.view.CheckButton;

import java.util.ArrayList;
import java.util.List;

public class Page2FragmentChild extends ABaseFragment implements CheckButton.OnCheckButtonListener {

    /**
     * These are running counts of checked right and left buttons. Only onCheckChange(boolean, int)
     * changes them, and only under the left-only localisation; loadView never resets them.
     */
    private int numOfRightSelected = 0;
    private int numOfLeftSelected = 0;
    /**
     * Prescription taken from Step1 by loadView; its per-muscle dose getters decide which rows are
     * visible.
     */
    private DosesPrescription dosesPrescription;

    /**
     * The row number in these ids maps to a muscle fixed by loadView and getResultStepData: 1
     * HIP_ADDUCTORS, 2 HAMSTRINGS, 3 GASTRONEMIUS, 4 SOLEUS, 5 TIBIALIS_POSTERIOR. Each row has a
     * layout, a label, and a left and a right button.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout_muscle_1)
    View layoutMuscle1;
    @BindView(R.id.text_muscle_1)
    TextView textMuscle1;
    @BindView(R.id.layout_muscle_2)
    View layoutMuscle2;
    @BindView(R.id.text_muscle_2)
    TextView textMuscle2;
    @BindView(R.id.layout_muscle_3)
    View layoutMuscle3;
    @BindView(R.id.text_muscle_3)
    TextView textMuscle3;
    @BindView(R.id.layout_muscle_4)
    View layoutMuscle4;
    @BindView(R.id.text_muscle_4)
    TextView textMuscle4;
    @BindView(R.id.layout_muscle_5)
    View layoutMuscle5;
    @BindView(R.id.text_muscle_5)
    TextView textMuscle5;
    @BindView(R.id.text_maximum_dose)
    TextView textMaximumDose;
    @BindView(R.id.layout_patient_maximum_doses)
    View layoutPatientMaximumDoses;

    @BindView(R.id.check_button_left_muscle_1)
    CheckButton checkButtonLeftMuscle1;
    @BindView(R.id.check_button_left_muscle_2)
    CheckButton checkButtonLeftMuscle2;
    @BindView(R.id.check_button_left_muscle_3)
    CheckButton checkButtonLeftMuscle3;
    @BindView(R.id.check_button_left_muscle_4)
    CheckButton checkButtonLeftMuscle4;
    @BindView(R.id.check_button_left_muscle_5)
    CheckButton checkButtonLeftMuscle5;

    @BindView(R.id.check_button_right_muscle_1)
    CheckButton checkButtonRightMuscle1;
    @BindView(R.id.check_button_right_muscle_2)
    CheckButton checkButtonRightMuscle2;
    @BindView(R.id.check_button_right_muscle_3)
    CheckButton checkButtonRightMuscle3;
    @BindView(R.id.check_button_right_muscle_4)
    CheckButton checkButtonRightMuscle4;
    @BindView(R.id.check_button_right_muscle_5)
    CheckButton checkButtonRightMuscle5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_2_child, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each button registers this fragment together with its own view id.
        // onCheckChange(boolean, int) compares that id against the ten buttons to tell which side
        // changed.
        checkButtonLeftMuscle1.setOnCheckButton(this, checkButtonLeftMuscle1.getId());
        checkButtonLeftMuscle2.setOnCheckButton(this, checkButtonLeftMuscle2.getId());
        checkButtonLeftMuscle3.setOnCheckButton(this, checkButtonLeftMuscle3.getId());
        checkButtonLeftMuscle4.setOnCheckButton(this, checkButtonLeftMuscle4.getId());
        checkButtonLeftMuscle5.setOnCheckButton(this, checkButtonLeftMuscle5.getId());

        checkButtonRightMuscle1.setOnCheckButton(this, checkButtonRightMuscle1.getId());
        checkButtonRightMuscle2.setOnCheckButton(this, checkButtonRightMuscle2.getId());
        checkButtonRightMuscle3.setOnCheckButton(this, checkButtonRightMuscle3.getId());
        checkButtonRightMuscle4.setOnCheckButton(this, checkButtonRightMuscle4.getId());
        checkButtonRightMuscle5.setOnCheckButton(this, checkButtonRightMuscle5.getId());
    }

    /**
     * This only ever checks a button and never unchecks one, so callers must clear all buttons
     * first. A side other than LEFT or RIGHT leaves both buttons untouched.
     */
    private void loadCheckButton(CheckButton checkButtonLeft, CheckButton checkButtonRight, EnumSide side) {
        if (side == EnumSide.LEFT) {
            checkButtonLeft.setChecked(true);
        } else if (side == EnumSide.RIGHT) {
            checkButtonRight.setChecked(true);
        }
    }

    private void loadTextColor(){
        // Skipped while detached, because the colour lookup needs a Context. A label gets the
        // normal text colour when either button on its row is checked, and grey when neither is.
        if (getContext() != null) {
            int colorOn = ContextCompat.getColor(getContext(), R.color.colorText);
            int colorOff = ContextCompat.getColor(getContext(), R.color.colorTextGray);

            textMuscle1.setTextColor(checkButtonLeftMuscle1.isChecked() || checkButtonRightMuscle1.isChecked() ? colorOn : colorOff);
            textMuscle2.setTextColor(checkButtonLeftMuscle2.isChecked() || checkButtonRightMuscle2.isChecked() ? colorOn : colorOff);
            textMuscle3.setTextColor(checkButtonLeftMuscle3.isChecked() || checkButtonRightMuscle3.isChecked() ? colorOn : colorOff);
            textMuscle4.setTextColor(checkButtonLeftMuscle4.isChecked() || checkButtonRightMuscle4.isChecked() ? colorOn : colorOff);
            textMuscle5.setTextColor(checkButtonLeftMuscle5.isChecked() || checkButtonRightMuscle5.isChecked() ? colorOn : colorOff);
        }
    }

    private void releaseCheckButton() {
        // Resets all ten buttons so loadView can rebuild the check state purely from the model's
        // muscle list.
        checkButtonLeftMuscle1.setChecked(false);
        checkButtonLeftMuscle2.setChecked(false);
        checkButtonLeftMuscle3.setChecked(false);
        checkButtonLeftMuscle4.setChecked(false);
        checkButtonLeftMuscle5.setChecked(false);
        checkButtonRightMuscle1.setChecked(false);
        checkButtonRightMuscle2.setChecked(false);
        checkButtonRightMuscle3.setChecked(false);
        checkButtonRightMuscle4.setChecked(false);
        checkButtonRightMuscle5.setChecked(false);
    }

    @Override
    protected void loadView(DySportModel dySportModel) {
        Step1 step1 = dySportModel.getStep1();
        if (step1 != null) {
            PatientInformations patientInformations = step1.getPatientInformations();
            dosesPrescription = step1.getDosesPrescription();
            // Row visibility and enabled state change only when both patient information and
            // prescription exist; otherwise the previous flags stay. A muscle whose dose getter
            // returns null has its row hidden with GONE.
            if (patientInformations != null && dosesPrescription != null) {
                layoutMuscle1.setVisibility(dosesPrescription.getHipAdductors() != null ? View.VISIBLE : View.GONE);
                layoutMuscle2.setVisibility(dosesPrescription.getHamstrings() != null ? View.VISIBLE : View.GONE);
                layoutMuscle3.setVisibility(dosesPrescription.getGastrocnemius() != null ? View.VISIBLE : View.GONE);
                layoutMuscle4.setVisibility(dosesPrescription.getSoleus() != null ? View.VISIBLE : View.GONE);
                layoutMuscle5.setVisibility(dosesPrescription.getTibialisPosterior() != null ? View.VISIBLE : View.GONE);

                // Every button starts enabled here; any left/right restriction comes later, from
                // onCheckChange.
                checkButtonLeftMuscle1.setEnable(true);
                checkButtonLeftMuscle2.setEnable(true);
                checkButtonLeftMuscle3.setEnable(true);
                checkButtonLeftMuscle4.setEnable(true);
                checkButtonLeftMuscle5.setEnable(true);

                checkButtonRightMuscle1.setEnable(true);
                checkButtonRightMuscle2.setEnable(true);
                checkButtonRightMuscle3.setEnable(true);
                checkButtonRightMuscle4.setEnable(true);
                checkButtonRightMuscle5.setEnable(true);
            }
        }
        // Checks are restored even when Step1 is missing; a null list leaves every button cleared.
        List<Muscle> muscles = dySportModel.getMuscleList();

        releaseCheckButton();
        if (muscles != null) {
            for (Muscle muscle : muscles) {
                EnumSide enumSide = muscle.getEnumSide();

                // The cases are not in row order, but each one maps its muscle to the right row's
                // button pair. Muscles outside these five cases are ignored.
                switch (muscle.getEnumMuscle()) {
                    case HIP_ADDUCTORS:
                        loadCheckButton(checkButtonLeftMuscle1, checkButtonRightMuscle1, enumSide);
                        break;
                    case TIBIALIS_POSTERIOR:
                        loadCheckButton(checkButtonLeftMuscle5, checkButtonRightMuscle5, enumSide);
                        break;
                    case SOLEUS:
                        loadCheckButton(checkButtonLeftMuscle4, checkButtonRightMuscle4, enumSide);
                        break;
                    case GASTRONEMIUS:
                        loadCheckButton(checkButtonLeftMuscle3, checkButtonRightMuscle3, enumSide);
                        break;
                    case HAMSTRINGS:
                        loadCheckButton(checkButtonLeftMuscle2, checkButtonRightMuscle2, enumSide);
                        break;
                }
            }
        }
        // Colours are refreshed after the checks are restored, so the labels match the new state.
        loadTextColor();
    }


    @Override
    public Object getResultStepData() {
        // Builds a new list in row order 1 to 5, with left before right on each row. Example: left
        // HAMSTRINGS and right SOLEUS checked gives [HAMSTRINGS LEFT, SOLEUS RIGHT]. Only check
        // state is read, not row visibility.
        List<Muscle> muscles = new ArrayList<>();
        if (checkButtonLeftMuscle1.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.HIP_ADDUCTORS, EnumSide.LEFT));
        }
        if (checkButtonRightMuscle1.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.HIP_ADDUCTORS, EnumSide.RIGHT));
        }
        if (checkButtonLeftMuscle2.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.HAMSTRINGS, EnumSide.LEFT));
        }
        if (checkButtonRightMuscle2.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.HAMSTRINGS, EnumSide.RIGHT));
        }
        if (checkButtonLeftMuscle3.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.GASTRONEMIUS, EnumSide.LEFT));
        }
        if (checkButtonRightMuscle3.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.GASTRONEMIUS, EnumSide.RIGHT));
        }
        if (checkButtonLeftMuscle4.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.SOLEUS, EnumSide.LEFT));
        }
        if (checkButtonRightMuscle4.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.SOLEUS, EnumSide.RIGHT));
        }
        if (checkButtonLeftMuscle5.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.TIBIALIS_POSTERIOR, EnumSide.LEFT));
        }
        if (checkButtonRightMuscle5.isChecked()) {
            muscles.add(new Muscle(EnumMuscle.TIBIALIS_POSTERIOR, EnumSide.RIGHT));
        }
        return muscles;
    }

    @Override
    protected int getFragmentPosition() {
        return 2;
    }

    @Override
    public String getStepName() {
        return "step 2";
    }

    @Override
    protected boolean stepIsDone() {
        // The step is done as soon as any one of the ten buttons is checked.
        return checkButtonLeftMuscle1.isChecked() || checkButtonLeftMuscle2.isChecked()
                || checkButtonLeftMuscle3.isChecked() || checkButtonLeftMuscle4.isChecked()
                || checkButtonLeftMuscle5.isChecked() || checkButtonRightMuscle1.isChecked()
                || checkButtonRightMuscle2.isChecked() || checkButtonRightMuscle3.isChecked()
                || checkButtonRightMuscle4.isChecked() || checkButtonRightMuscle5.isChecked();
    }

    @Override
    protected void sendEventIfStepDone() {
        super.sendEventIfStepDone();
    }

    @Override
    public void onCheckChange(boolean checked) {
        loadTextColor();
        sendEventIfStepDone();
    }

    @Override
    public void onCheckChange(boolean checked, int id) {
        // Reads the shared App.dySportModel, not the model passed to loadView.
        Step1 step1 = App.dySportModel.getStep1();
        if (step1 != null) {
            PatientInformations patientInformations = step1.getPatientInformations();
            // Balancing runs only when the localisation has left selected and right not selected.
            // Any other combination goes straight to the colour and completion updates at the end.
            if (patientInformations.getInjectionLocalization().isLeftSelected() && !patientInformations.getInjectionLocalization().isRightSelected()) {
                // The changed id belongs to either the left set or the right set, so each event
                // moves at most one counter, by exactly one.
                if (checked && (id == checkButtonLeftMuscle1.getId() || id == checkButtonLeftMuscle2.getId() || id == checkButtonLeftMuscle3.getId() || id == checkButtonLeftMuscle4.getId() || id == checkButtonLeftMuscle5.getId())) {
                    numOfLeftSelected++;
                } else if (!checked && (id == checkButtonLeftMuscle1.getId() || id == checkButtonLeftMuscle2.getId() || id == checkButtonLeftMuscle3.getId() || id == checkButtonLeftMuscle4.getId() || id == checkButtonLeftMuscle5.getId())) {
                    numOfLeftSelected--;

                }
                if (checked && (id == checkButtonRightMuscle1.getId() || id == checkButtonRightMuscle2.getId() || id == checkButtonRightMuscle3.getId() || id == checkButtonRightMuscle4.getId() || id == checkButtonRightMuscle5.getId())) {
                    numOfRightSelected++;
                } else if (!checked && (id == checkButtonRightMuscle1.getId() || id == checkButtonRightMuscle2.getId() || id == checkButtonRightMuscle3.getId() || id == checkButtonRightMuscle4.getId() || id == checkButtonRightMuscle5.getId())) {
                    numOfRightSelected--;
                }
                // Enabled flags change only while the fragment is attached, but the counters above
                // are updated either way.
                if (getContext() != null) {
                    // The three comparisons are mutually exclusive. Equal counts enable every
                    // button; otherwise the side with fewer checks is disabled and the side with
                    // more stays enabled. Example: from 0/0, checking a left button gives left 1
                    // and right 0, so all right buttons are disabled. Unchecking it returns to 0/0
                    // and re-enables them.
                    if (numOfLeftSelected == numOfRightSelected) {
                        checkButtonLeftMuscle1.setEnable(true);
                        checkButtonLeftMuscle2.setEnable(true);
                        checkButtonLeftMuscle3.setEnable(true);
                        checkButtonLeftMuscle4.setEnable(true);
                        checkButtonLeftMuscle5.setEnable(true);

                        checkButtonRightMuscle1.setEnable(true);
                        checkButtonRightMuscle2.setEnable(true);
                        checkButtonRightMuscle3.setEnable(true);
                        checkButtonRightMuscle4.setEnable(true);
                        checkButtonRightMuscle5.setEnable(true);
                    }
                    if (numOfLeftSelected < numOfRightSelected) {
                        checkButtonLeftMuscle1.setEnable(false);
                        checkButtonLeftMuscle2.setEnable(false);
                        checkButtonLeftMuscle3.setEnable(false);
                        checkButtonLeftMuscle4.setEnable(false);
                        checkButtonLeftMuscle5.setEnable(false);

                        checkButtonRightMuscle1.setEnable(true);
                        checkButtonRightMuscle2.setEnable(true);
                        checkButtonRightMuscle3.setEnable(true);
                        checkButtonRightMuscle4.setEnable(true);
                        checkButtonRightMuscle5.setEnable(true);
                    }
                    if (numOfLeftSelected > numOfRightSelected) {
                        checkButtonLeftMuscle1.setEnable(true);
                        checkButtonLeftMuscle2.setEnable(true);
                        checkButtonLeftMuscle3.setEnable(true);
                        checkButtonLeftMuscle4.setEnable(true);
                        checkButtonLeftMuscle5.setEnable(true);

                        checkButtonRightMuscle1.setEnable(false);
                        checkButtonRightMuscle2.setEnable(false);
                        checkButtonRightMuscle3.setEnable(false);
                        checkButtonRightMuscle4.setEnable(false);
                        checkButtonRightMuscle5.setEnable(false);
                    }
                }
            }
        }

        // These run for every change, whether or not the balancing branch applied.
        loadTextColor();
        sendEventIfStepDone();
    }
}
