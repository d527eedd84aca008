package com.allalio.dysport.controller.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.Step4Part1;
import com.allalio.dysport.model.Step4Part2;
import com.allalio.dysport.model.Step5;
import com.allalio.dysport.utils.NumberFormaterUtils;

import java.util.List;

/**
 * Step page that shows the syringe plan for each selected muscle, for 1 ml or 3 ml syringes, and
 * records the count in the model.
 */
public class Page5Fragment extends ABaseFragment {

    private DySportModel dySportModel;
    private final Handler syringesHandler = new Handler();

    @BindView(R.id.text_total_selected_doses) TextView textTotalSelectedDoses;
    @BindView(R.id.layout_blue_dose) LinearLayout layoutBlueDose;
    @BindView(R.id.text_blue_dose) TextView textBlueDose;
    @BindView(R.id.layout_green_dose) LinearLayout layoutGreenDose;
    @BindView(R.id.text_green_dose) TextView textGreenDose;
    @BindView(R.id.text_nb_blue_dose_selected) TextView textNbBlueDoseSelected;
    @BindView(R.id.text_blue_dose_dilution_value) TextView textBlueDoseDilutionValue;
    @BindView(R.id.text_nb_green_dose_selected) TextView textNbGreenDoseSelected;
    @BindView(R.id.text_green_dose_dilution_value) TextView textGreenDoseDilutionValue;
    @BindView(R.id.text_concentration_dose) TextView textConcentrationDose;
    @BindView(R.id.linear_list_muscle) LinearLayout linearListMuscle;
    @BindView(R.id.one_ml_syringe) TextView oneMlSyringe;
    @BindView(R.id.three_ml_syringe) TextView threeMlSyringe;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup containerView, final Bundle savedInstanceState) {
        // search for the layout
        View viewer = inflater.inflate(R.layout.fragment_page_5, containerView, false);
        // test if this patient is an adult or a child
        if(App.dySportModel.isAdult()) {
            // cast the title to a TextView
            TextView title = viewer.findViewById(R.id.title);
            // change the color of this title
            title.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        return viewer;
    }

    /**
     * Splits each muscle's dose into syringes of at most maxValueForASynringe ml and adds one item
     * per syringe. Volume is units / concentration * 0.1, e.g. 250 units at concentration 50 gives
     * 0.5 ml. A muscle with a zero or negative dose adds no syringe.
     */
    private void loadLayoutSynringes(List<Muscle> listMuscle, int concentration, int maxValueForASynringe) {
        // initialize the number of synringe used
        int synringeUsed = 0;
        // for each muscle selected, count how many synringes I need
        for(Muscle muscle : listMuscle) {
            // store the selected dose value
            double selectedDoseValue = muscle.getSelectedDoseValue().intValue();
            // transform the selected dose value in volume using the concentration
            double selectedDoseTransformedInVMl = selectedDoseValue / (double) concentration * 0.1d;
            // while there is still volume to show in a synringe
            while (selectedDoseTransformedInVMl > 0) {
                // initialize the view for the synringe
                View itemSynringe = View.inflate(getContext(), R.layout.item_syringe, null);
                // store the name of the muscle and of the side
                final String muscleNameAndSide = muscle.getEnumSide().getName(getContext()) + " " + muscle.getEnumMuscle().getName(getContext());
                // initialize the synringe muscle name and side
                TextView textMuscleNameAndSide = itemSynringe.findViewById(R.id.text_muscle_name_and_side);
                // set the name of the muscle and side on this item
                textMuscleNameAndSide.setText(muscleNameAndSide);
                // initialize a view to set the selected value of the muscle
                TextView textMuscleSelectedValue = itemSynringe.findViewById(R.id.text_muscle_selected_value);
                // if the remaining volume exceeds the synringe
                double doseValue = selectedDoseTransformedInVMl > maxValueForASynringe
                        // put the max volume admit by the synringe
                        ? maxValueForASynringe
                        // otherwise put the remaining volume
                        : selectedDoseTransformedInVMl;
                // calculate the value of dose in unit
                double doseInUnit = doseValue * (double) concentration / 0.1d;
                // put the value of the dose in units instead of the volume value
                textMuscleSelectedValue.setText(getString(R.string.unit_dose_format, (int) doseInUnit));
                // search for the linear layout containing the info of the synringe
                LinearLayout layoutItemDetailSynringe = itemSynringe.findViewById(R.id.layout_items_detail_syringe);
                // add the view containing the drawn synringe
                layoutItemDetailSynringe.addView(getDetailItemSynringe(selectedDoseTransformedInVMl > maxValueForASynringe ? maxValueForASynringe : selectedDoseTransformedInVMl, maxValueForASynringe));
                // reduce the volume to show
                selectedDoseTransformedInVMl -= maxValueForASynringe;
                // a synringe is use
                synringeUsed++;
                // add the view in the global linear layout
                linearListMuscle.addView(itemSynringe);
            }
        }
        // notify the model that a step has just been upgraded
        dySportModel.setStep5(new Step5(synringeUsed, maxValueForASynringe));
    }

    /**
     * Builds the bar for one syringe: the used and unused parts share weights that total 100.
     * Example: 0.5 ml in a 1 ml syringe gives weights 50 and 50. The height is fixed only after
     * layout, because getHeight() is 0 before the view is measured.
     */
    private View getDetailItemSynringe(double volume, int maxSynringe) {
        // initialize the view for the synringe
        View itemDetailSynringe = View.inflate(getContext(), R.layout.item_detail_syringe, null);
        // calculate the percentage of the synringe useds
        float synringeUsedInPercentage = (float)(100 * volume) / (float) maxSynringe;
        // initialize the view to represent the used part of the synringe
        View viewProgress = itemDetailSynringe.findViewById(R.id.view_progress);
        // initialize the view to represent the unused part of the synringe
        View viewRestProgress = itemDetailSynringe.findViewById(R.id.view_rest_progress);
        // set the weigth of progress view in function of the synringe's used percentage
        setWeightView(viewProgress, synringeUsedInPercentage);
        // set the weigth of rest progress view in function of the synringe's unused percentage
        setWeightView(viewRestProgress, 100 - synringeUsedInPercentage);
        // initialize the text view displaying the volume used
        TextView textMuscleVolume = itemDetailSynringe.findViewById(R.id.text_muscle_volume);
        // put the formated value in the detail item synringe field text view
        textMuscleVolume.setText(getString(R.string.volume_format, NumberFormaterUtils.doubleToString(volume)));
        // once the view is laid out, use its height for the progress layout
        itemDetailSynringe.post(() -> {
            // store the height of the entiere querring view
            int height = itemDetailSynringe.getHeight();
            // initialize the layout that will contains both progress view
            View layoutProgress = itemDetailSynringe.findViewById(R.id.layout_progress);
            // set a fixed height to the layout based on the entiere view
            setHeightView(layoutProgress, height);
        });
        // return the new view configured
        return itemDetailSynringe;
    }

    /**
     * Needs the view to sit inside a LinearLayout, or the cast throws ClassCastException.
     */
    private void setWeightView(View viewToEdit, float value) {
        // transform as linearLayout params the params of the view
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewToEdit.getLayoutParams();
        // set the new weight to the params
        params.weight = value;
        // set the new params to the view
        viewToEdit.setLayoutParams(params);
    }

    /**
     * Same LinearLayout cast rule as setWeightView; the height is in pixels.
     */
    private void setHeightView(View viewToEdit, int value) {
        // transform as linearLayout params the params of the view
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)viewToEdit.getLayoutParams();
        // set the new height to the params
        params.height = value;
        // set the new params to the view
        viewToEdit.setLayoutParams(params);
    }

    @Override
    public String getStepName() {
        return "step 5";
    }

    @Override
    public Object getResultStepData() {
        // This page gives no data to the wizard result.
        return null;
    }

    /**
     * Keeps the model before building, because setConfigurationForSyringes reads it. The page
     * opens on the 1 ml setup, matching the default selection.
     */
    @Override
    protected void loadView(DySportModel dySportModel) {
        this.dySportModel = dySportModel;
        // set the configuration at the creation of the page to 1ml
        setConfigurationForSyringes(1);
    }

    @Override
    protected int getFragmentPosition() {
        // Position 6 in the page order, although the step name is "step 5".
        return 6;
    }

    @Override
    protected boolean stepIsDone() {
        // Nothing to fill in here, so the step always counts as done.
        return true;
    }

    /**
     * Fills the summary and redraws the syringes for the given syringe volume in ml. Nothing
     * changes unless both step 4 parts exist. The old syringe items are removed first so a switch
     * of syringe size does not add to them.
     */
    private void setConfigurationForSyringes(int volume) {
        // store the step 4 data
        final Step4Part1 step4Part1 = dySportModel.getStep4Part1();
        // Both parts are needed: part 1 gives the counts and part 2 the dilutions and
        // concentration.
        final Step4Part2 step4Part2 = dySportModel.getStep4Part2();
        // if all the data are feed
        if(step4Part1 != null && step4Part2 != null) {
            // set the number of selected doses
            textTotalSelectedDoses.setText(getString(R.string.unit_dose_format, dySportModel.getTotalSelectedDoses()));
            // store the value about the number of blue and green dose
            final int nbBlueSelected = step4Part1.getNbBlueSelected();
            // A colour with a zero count hides its block, so no stale values from a former pass
            // stay shown.
            final int nbGreenSelected = step4Part1.getNbGreenSelected();
            // if blue doses are selected
            if(nbBlueSelected > 0) {
                // make the layout visible
                layoutBlueDose.setVisibility(View.VISIBLE);
                // set the number of blue doses selected
                textNbBlueDoseSelected.setText(String.valueOf(step4Part1.getNbBlueSelected()));
                // set the value of the blue dilution
                textBlueDoseDilutionValue.setText(NumberFormaterUtils.doubleToString(step4Part2.getBlueDilutionValue()));
                // set the value representing an eniere blue dose
                textBlueDose.setText(getString(R.string.unit_dose_format, DySportModel.BLUE_DOSE));
            }
            else
                // otherwise hide this part
                layoutBlueDose.setVisibility(View.GONE);
            // if green doses are selected
            if(nbGreenSelected > 0) {
                // make the layout visible
                layoutGreenDose.setVisibility(View.VISIBLE);
                // set the number of green doses selected
                textNbGreenDoseSelected.setText(String.valueOf(step4Part1.getNbGreenSelected()));
                // set the value of the green dilution
                textGreenDoseDilutionValue.setText(NumberFormaterUtils.doubleToString(step4Part2.getGreenDilutionValue()));
                // set the value reprensenting an eniere green dose
                textGreenDose.setText(getString(R.string.unit_dose_format, DySportModel.GREEN_DOSE));
            } else
                // otherwise hide this part
                layoutGreenDose.setVisibility(View.GONE);
            // put the concentration of the product
            final int concentration = step4Part2.getConcentration();
            // set the concentration on this view
            textConcentrationDose.setText(getString(R.string.unit_dose_format, concentration));
            // remove all the child view in the linear layout for the muscle list
            linearListMuscle.removeAllViewsInLayout();
            // run the volume calculation after a 400 ms delay, replacing one still pending
            syringesHandler.removeCallbacksAndMessages(null);
            syringesHandler.postDelayed(() -> {
                // test agains if we not on page and if the view is always created
                if (getContext() != null && isViewCreate()) {
                    // load the view for synringes
                    loadLayoutSynringes(dySportModel.getMuscleList(), concentration, volume);
                }
            }, 400L);
        }
    }

    /**
     * Marks the 1 ml button as selected and recomputes. It does nothing once the fragment is
     * detached, since getContext() returns null.
     */
    @OnClick(R.id.one_ml_syringe)
    protected void oneMlSyringeClicked() {
        // test if the context exist
        if(getContext() != null) {
            // put the 1 ml syringe as selected
            oneMlSyringe.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_primary));
            oneMlSyringe.setTextColor(Color.WHITE);
            // and the 3 ml syringe as unselected
            threeMlSyringe.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_white));
            threeMlSyringe.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
            // set the configuration for one ml syringe
            setConfigurationForSyringes(1);
        }
    }

    /**
     * Marks the 3 ml button as selected and recomputes with a 3 ml maximum per syringe.
     */
    @OnClick(R.id.three_ml_syringe)
    protected void threeMlSyringeClicked() {
        // test if the context exist
        if(getContext() != null) {
            // put the 3 ml syringe as selected
            threeMlSyringe.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_primary));
            threeMlSyringe.setTextColor(Color.WHITE);
            // and the 1 ml syringe as unselected
            oneMlSyringe.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_white));
            oneMlSyringe.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
            // set the configuration for three ml syringe
            setConfigurationForSyringes(3);
        }
    }
}
