/*
 * Lets the user pick how many 300-unit (blue) and 500-unit (green) bottles to use, from 0 to 10 of
 * each, and compares their combined units with the total dose held in the model. loadView reads
 * that needed total and the prescribed bottle volumes from the model, restores any saved counts,
 * then refreshes the display. Each plus or minus click changes one count, rewrites its label,
 * recomputes the available total and re-enables or disables the buttons. The chosen counts go back
 * out through getResultStepData, and the step counts as done once the available units reach the
 * needed total.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.model.BottlePrescription;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Step4Part1;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class Page4Part1Fragment extends ABaseFragment {

    // UI
    @BindView(R.id.title)
    AutofitTextView title;
    /**
     * Row for each bottle type; both start hidden and loadView shows one only when the
     * prescription list holds a bottle of that volume.
     */
    @BindView(R.id.layout_blue_dose)
    View layoutBlueDose;
    @BindView(R.id.layout_green_dose)
    View layoutGreenDose;
    @BindView(R.id.text_blue_dose)
    TextView textBlueDose;
    @BindView(R.id.text_green_dose)
    TextView textGreenDose;
    /**
     * Current count of each bottle type, shown as a plain number.
     */
    @BindView(R.id.text_nb_blue_dose_selected)
    TextView textNbBlueDoseSelected;
    @BindView(R.id.text_nb_green_dose_selected)
    TextView textNbGreenDoseSelected;
    /**
     * Needed total from the model and the units provided by the current counts, both formatted
     * with unit_dose_format.
     */
    @BindView(R.id.text_total_selected_doses)
    TextView textTotalSelectedDoses;
    @BindView(R.id.text_total_available_doses)
    TextView textTotalAvailableDoses;
    /**
     * The four plus/minus buttons; updateButtonConfiguration sets their clickability and
     * background together.
     */
    @BindView(R.id.btn_less_blue_dose)
    View blueMinusButton;
    @BindView(R.id.btn_less_green_dose)
    View greenMinusButton;
    @BindView(R.id.btn_add_blue_dose)
    View bluePlusButton;
    @BindView(R.id.btn_add_green_dose)
    View greenPlusButton;

    // DATA
    private int nbBlueSelected;
    /**
     * Bottle counts per type; the click handlers keep them between 0 and 10, and loadView sets
     * them from saved step data or to 0.
     */
    private int nbGreenSelected;
    /**
     * Units needed in total, read from the model in loadView; until then it is 0, so the
     * comparisons treat any count as enough.
     */
    private int totalSelectedDoses;

    // ---
    // --- FRAGMENT LIFE ---
    // ---

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_4_part_1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden here so that only bottle types found in the prescription list become visible in
        // loadView.
        this.layoutBlueDose.setVisibility(View.GONE);
        this.layoutGreenDose.setVisibility(View.GONE);

        // Unit size per bottle colour; these numbers must match the multipliers in
        // getTotalAvailableDose and the volumes checked in loadView.
        this.textBlueDose.setText(getString(R.string.unit_dose_format, DySportModel.BLUE_DOSE));
        this.textGreenDose.setText(getString(R.string.unit_dose_format, DySportModel.GREEN_DOSE));
        // Both totals show zero until loadView fills them.
        this.textTotalSelectedDoses.setText(getString(R.string.unit_dose_format, 0));
        this.textTotalAvailableDoses.setText(getString(R.string.unit_dose_format, 0));
    }

    @Override
    protected int getFragmentPosition() {
        return 4;
    }

    /* ------------- */
    /* --- Event --- */
    /* ------------- */

    // ---
    // --- BUTTONS ---
    // ---

    @OnClick(R.id.btn_less_blue_dose)
    protected void onClickLessBlueDose() {
        // Floor at 0: a click at zero still refreshes the label, total and buttons but leaves the
        // count unchanged.
        if (this.nbBlueSelected > 0) {
            this.nbBlueSelected--;
        }
        this.textNbBlueDoseSelected.setText(String.valueOf(this.nbBlueSelected));
        // Every handler ends the same way: updateTotalAvailableDose rewrites the total and calls
        // sendEventIfStepDone, then the button states are redrawn from the new count.
        this.updateTotalAvailableDose();
        this.updateButtonConfiguration();
    }

    @OnClick(R.id.btn_add_blue_dose)
    protected void onClickAddBlueDose() {
        // Cap of 10 bottles per type; at 10 a click only refreshes the display.
        if (this.nbBlueSelected < 10) {
            this.nbBlueSelected++;
        }
        this.textNbBlueDoseSelected.setText(String.valueOf(this.nbBlueSelected));
        this.updateTotalAvailableDose();
        this.updateButtonConfiguration();
    }

    @OnClick(R.id.btn_less_green_dose)
    protected void onClickLessGreenDose() {
        if (this.nbGreenSelected > 0) {
            this.nbGreenSelected--;
        }
        this.textNbGreenDoseSelected.setText(String.valueOf(this.nbGreenSelected));
        this.updateTotalAvailableDose();
        this.updateButtonConfiguration();
    }

    @OnClick(R.id.btn_add_green_dose)
    protected void onClickAddGreenDose() {
        // Same cap of 10 as for blue bottles.
        if (this.nbGreenSelected < 10) {
            this.nbGreenSelected++;
        }
        this.textNbGreenDoseSelected.setText(String.valueOf(this.nbGreenSelected));
        this.updateTotalAvailableDose();
        this.updateButtonConfiguration();
    }

    // ---
    // --- DATA MANAGEMENT ---
    // ---

    private void updateButtonConfiguration() {

        // The drawables need a Context, so the buttons stay unchanged while the fragment is
        // detached.
        if (getContext() == null) return;

        // blue plus
        if (this.getTotalAvailableDose() >= this.totalSelectedDoses) {
            // Both plus buttons lock once the available units reach the needed total. With 1000
            // needed, 2 blue and 1 green give 1100, so neither plus can be pressed until a minus
            // drops the total below 1000.
            this.bluePlusButton.setClickable(false);
            this.bluePlusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less_disable));
        } else {
            this.bluePlusButton.setClickable(true);
            this.bluePlusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less));
        }

        // blue minus
        if (this.nbBlueSelected <= 0) {
            // A minus button is disabled exactly when its count is 0.
            this.blueMinusButton.setClickable(false);
            this.blueMinusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less_disable));
        } else {
            this.blueMinusButton.setClickable(true);
            this.blueMinusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less));
        }

        // green plus
        if (this.getTotalAvailableDose() >= this.totalSelectedDoses) {
            this.greenPlusButton.setClickable(false);
            this.greenPlusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less_disable));
        } else {
            this.greenPlusButton.setClickable(true);
            this.greenPlusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less));
        }

        // green minus
        if (this.nbGreenSelected <= 0) {
            this.greenMinusButton.setClickable(false);
            this.greenMinusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less_disable));
        } else {
            this.greenMinusButton.setClickable(true);
            this.greenMinusButton.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.corner_background_primary_for_add_less));
        }
    }

    /**
     * Every count change and every load passes through here, so the label and the call to
     * sendEventIfStepDone always follow the latest counts.
     */
    private void updateTotalAvailableDose() {
        this.textTotalAvailableDoses.setText(
                getString(R.string.unit_dose_format, this.getTotalAvailableDose()));

        this.sendEventIfStepDone();
    }

    /**
     * Units from the current counts, e.g. 2 blue and 1 green give 2*300 + 1*500 = 1100; with the
     * click handlers capping each count at 10, the result from clicks reaches at most 10*300 +
     * 10*500 = 8000.
     */
    private int getTotalAvailableDose() {
        return (this.nbBlueSelected * DySportModel.BLUE_DOSE) + (this.nbGreenSelected * DySportModel.GREEN_DOSE);
    }

    /* --------------- */
    /* --- Getters --- */
    /* --------------- */

    @Override
    public String getStepName() {
        return "step 4.1";
    }

    /* -------------------- */
    /* --- Super methods--- */
    /* -------------------- */

    @Override
    protected void loadView(DySportModel dySportModel) {
        // getString, getResources and getDrawable all need the host Activity, so loading is
        // skipped while detached.
        if (getActivity() == null) return;

        // The needed total is the right-hand side of every comparison in updateButtonConfiguration
        // and stepIsDone.
        this.totalSelectedDoses = dySportModel.getTotalSelectedDoses();
        this.textTotalSelectedDoses.setText(
                getString(R.string.unit_dose_format, this.totalSelectedDoses));

        List<BottlePrescription> bottlePrescriptions;
        // Adult mode reads the adult step-1 prescription list and recolours the title; otherwise
        // the title colour is left as it is.
        if (App.dySportModel.isAdult()) {
            bottlePrescriptions = dySportModel.getStep1Adult().getBottlePrescriptionList();
            this.title.setTextColor(
                    getActivity().getResources().getColor(R.color.colorPrimary));
        } else bottlePrescriptions = dySportModel.getStep1().getBottlePrescriptionList();

        // Only volumes 300 and 500 reveal a row; other volumes are ignored, and a repeated volume
        // just shows the same row again.
        for (BottlePrescription bottlePrescription : bottlePrescriptions) {
            if (bottlePrescription.getVolume() == DySportModel.BLUE_DOSE) {
                this.layoutBlueDose.setVisibility(View.VISIBLE);
            } else if (bottlePrescription.getVolume() == DySportModel.GREEN_DOSE) {
                this.layoutGreenDose.setVisibility(View.VISIBLE);
            }
        }


        // Saved step data restores earlier counts; without it both counts start at 0.
        Step4Part1 step4Part1 = dySportModel.getStep4Part1();
        if (step4Part1 != null) {
            this.nbBlueSelected = step4Part1.getNbBlueSelected();
            this.nbGreenSelected = step4Part1.getNbGreenSelected();

            // These minus backgrounds are replaced at the end of loadView by
            // updateButtonConfiguration, which bases them on the actual counts.
            this.blueMinusButton.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.corner_background_primary_for_add_less));
            this.greenMinusButton.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.corner_background_primary_for_add_less));
        } else {
            this.nbBlueSelected = 0;
            this.nbGreenSelected = 0;

            this.blueMinusButton.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.corner_background_primary_for_add_less_disable));
            this.greenMinusButton.setBackground(ContextCompat.getDrawable(getActivity(),
                    R.drawable.corner_background_primary_for_add_less_disable));
        }

        this.textNbBlueDoseSelected.setText(String.valueOf(this.nbBlueSelected));
        this.textNbGreenDoseSelected.setText(String.valueOf(this.nbGreenSelected));

        // Refreshes the total label, runs the step check and sets all four buttons from the
        // restored counts.
        this.updateTotalAvailableDose();
        this.updateButtonConfiguration();
    }

    @Override
    public Object getResultStepData() {
        // Packs the current counts into a Step4Part1, the same type loadView restores counts from.
        return Step4Part1.create(this.nbBlueSelected, this.nbGreenSelected);
    }

    @Override
    protected boolean stepIsDone() {
        // Done once the available units reach the needed total. With 1000 needed, 3 blue give 900
        // and the step is not done, while 2 blue and 1 green give 1100 and it is. This is the same
        // test that locks the plus buttons.
        return this.getTotalAvailableDose() >= this.totalSelectedDoses;
    }

}
