/*
 * Shows a horizontal list of dilution choices for each dose colour (blue and green), using the
 * counts in Step4Part1, and turns the selected dilution into a concentration and an injection
 * volume. loadView resets the screen from the model. It then builds an adapter for each colour
 * that has selections and a matching bottle prescription, and restores saved positions. Each
 * selection change recomputes both colours' concentrations, and each of those recomputes the
 * volume and calls sendEventIfStepDone. Both concentration methods write one shared concentration
 * field, so with both colours shown the green one, computed last, is what the volume and the saved
 * step use.
 */
package com.allalio.dysport.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.adapter.DoseDilutionAdapter;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.model.BottlePrescription;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Step4Part1;
import com.allalio.dysport.model.Step4Part2;
import com.allalio.dysport.utils.NumberFormaterUtils;

import java.util.List;

public class Page4Part2Fragment extends ABaseFragment {

    /**
     * ButterKnife fields: Page4Part2Fragment_ViewBinding sets them from the inflated layout and
     * sets them back to null on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.text_total_selected_doses)
    TextView textTotalSelectedDoses;

    @BindView(R.id.text_blue_dose)
    TextView textBlueDose;

    @BindView(R.id.text_green_dose)
    TextView textGreenDose;

    @BindView(R.id.text_nb_blue_dose_selected)
    TextView textNbBlueDoseSelected;

    @BindView(R.id.text_nb_green_dose_selected)
    TextView textNbGreenDoseSelected;

    @BindView(R.id.layout_dilution_blue_dose)
    View layoutDilutionBlueDose;

    @BindView(R.id.recyclerview_dose_dilution_blue)
    RecyclerView recyclerViewDoseDilutionBlue;

    @BindView(R.id.layout_concentration_blue_dose)
    View layoutConcentrationBlueDose;

    @BindView(R.id.text_concentration_blue_dose)
    TextView textConcentrationBlueDose;

    @BindView(R.id.text_preservative_free_sodium_chloride_blue_dose)
    TextView textPreservativeFreeSodiumChlorideBlueDose;

    @BindView(R.id.layout_dilution_green_dose)
    View layoutDilutionGreenDose;

    @BindView(R.id.recyclerview_dose_dilution_green)
    RecyclerView recyclerViewDoseDilutionGreen;

    @BindView(R.id.layout_concentration_green_dose)
    View layoutConcentrationGreenDose;

    @BindView(R.id.text_concentration_green_dose)
    TextView textConcentrationGreenDose;

    @BindView(R.id.text_preservative_free_sodium_chloride_green_dose)
    TextView textPreservativeFreeSodiumChlorideGreenDose;

    @BindView(R.id.layout_volume_injection)
    View layoutVolumeInjection;

    @BindView(R.id.text_volume_injection)
    TextView textVolumeInjection;

    @BindView(R.id.title)
    TextView title;

    /**
     * Null whenever that colour's list is not built from a prescription; every reader checks for
     * null, and a null adapter leaves the colour out of the concentration and the saved step.
     */
    private DoseDilutionAdapter doseBlueDilutionAdapter;
    private DoseDilutionAdapter doseGreenDilutionAdapter;

    /**
     * Cached from the model in loadView and used as the numerator of the volume.
     */
    private int totalSelectedDoses;
    /**
     * Shared by both colours: whichever calcul method ran last sets it, and both the volume and
     * getResultStepData read it.
     */
    private int concentration;
    /**
     * Zero after loadView; stepIsDone treats any positive value as done.
     */
    private double volumeInjection;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_4_part_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textBlueDose.setText(getString(R.string.unit_dose_format, DySportModel.BLUE_DOSE));
        textGreenDose.setText(getString(R.string.unit_dose_format, DySportModel.GREEN_DOSE));
        // The total and the blue concentration show 0 until loadView supplies model data.
        textTotalSelectedDoses.setText(getString(R.string.unit_dose_format, 0));
        textConcentrationBlueDose.setText(getString(R.string.unit_dose_format, 0));
    }

    private void calculConcentrationBlueDose() {
        if(doseBlueDilutionAdapter != null) {
            // concentration derived from the selected dilution of the blue dose
            concentration = (int) Math.round(30.0/ doseBlueDilutionAdapter.getDilutionValueItemSelected());
            layoutConcentrationBlueDose.setVisibility(View.VISIBLE);
            textPreservativeFreeSodiumChlorideBlueDose.setVisibility(View.VISIBLE);
            textConcentrationBlueDose.setText(getString(R.string.unit_dose_format, concentration));
            // The volume follows at once, so it reflects this colour's concentration until the
            // other colour recomputes.
            calculVolumeInjection();
        }
    }

    private void calculConcentrationGreenDose() {
        if(doseGreenDilutionAdapter != null) {
            // concentration derived from the selected dilution of the green dose
            concentration = (int) Math.round(50.0/ doseGreenDilutionAdapter.getDilutionValueItemSelected());
            layoutConcentrationGreenDose.setVisibility(View.VISIBLE);
            textPreservativeFreeSodiumChlorideGreenDose.setVisibility(View.VISIBLE);
            textConcentrationGreenDose.setText(getString(R.string.unit_dose_format, concentration));
            calculVolumeInjection();
        }
    }

    private void calculVolumeInjection() {
        // 0.1 * totalSelectedDoses is a double, so the division is not integer division: 120 doses
        // at concentration 12 give 12.0 / 12 = 1.0.
        volumeInjection = ((0.1 * totalSelectedDoses) / concentration);
        layoutVolumeInjection.setVisibility(View.VISIBLE);
        textVolumeInjection.setText(getString(R.string.volume_format, NumberFormaterUtils.doubleToString(volumeInjection)));
        // Inherited from the base class; stepIsDone below decides whether the step counts as done.
        sendEventIfStepDone();
    }

    @Override
    protected void loadView(DySportModel dySportModel) {
        // Cleared before anything is rebuilt, so stepIsDone stays false until a concentration is
        // computed again for this model.
        volumeInjection = 0;
        // Concentration rows stay invisible, keeping their space, and the volume row is gone until
        // a dilution is selected or restored.
        layoutConcentrationBlueDose.setVisibility(View.INVISIBLE);
        layoutConcentrationGreenDose.setVisibility(View.INVISIBLE);
        textPreservativeFreeSodiumChlorideBlueDose.setVisibility(View.INVISIBLE);
        textPreservativeFreeSodiumChlorideGreenDose.setVisibility(View.INVISIBLE);
        layoutVolumeInjection.setVisibility(View.GONE);

        totalSelectedDoses = dySportModel.getTotalSelectedDoses();
        textTotalSelectedDoses.setText(getString(R.string.unit_dose_format, totalSelectedDoses));

        Step4Part1 step4Part1 = dySportModel.getStep4Part1();
        List<BottlePrescription> bottlePrescriptionList;
        // The adult flag is read from the shared App.dySportModel, not from the model passed in;
        // only the adult branch changes the title colour.
        if(App.dySportModel.isAdult()) {
            bottlePrescriptionList = dySportModel.getStep1Adult().getBottlePrescriptionList();
            title.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else {
            bottlePrescriptionList = dySportModel.getStep1().getBottlePrescriptionList();
        }

        // Without step 4.1 data or a prescription list, no adapter is built here, and the adapters
        // and lists from any earlier load stay as they were.
        if(step4Part1 != null && bottlePrescriptionList != null) {

            int nbBlueSelected = step4Part1.getNbBlueSelected();
            int nbGreenSelected = step4Part1.getNbGreenSelected();

            BottlePrescription bpBlue = null;
            BottlePrescription bpGreen = null;

            // If several prescriptions share a volume, the last one in the list wins.
            for (BottlePrescription bp : bottlePrescriptionList) {
                if(bp.getVolume() == DySportModel.BLUE_DOSE) bpBlue = bp;
                else if(bp.getVolume() == DySportModel.GREEN_DOSE) bpGreen = bp;
            }

            // A colour gets a live list only when it has selections and a prescription with the
            // matching volume.
            if (nbBlueSelected > 0 && bpBlue != null) {
                layoutDilutionBlueDose.setVisibility(View.VISIBLE);
                textNbBlueDoseSelected.setText(String.valueOf(step4Part1.getNbBlueSelected()));
                loadRecyclerView(bpBlue, true, nbBlueSelected, nbGreenSelected);
            } else {
                layoutDilutionBlueDose.setVisibility(View.GONE);
                // A placeholder adapter with no concentrations, attached so the hidden list has an
                // adapter. The adapter from an earlier load is dropped, so an unselected colour
                // takes no part in the concentration or the saved step.
                doseBlueDilutionAdapter = null;
                // Forbidden values are passed only when both colours have selections.
                recyclerViewDoseDilutionBlue.setAdapter(new DoseDilutionAdapter(getActivity(), null, nbBlueSelected>0 && nbGreenSelected>0 ? DySportModel.BLUE_FORBIDDEN_VALUES : null, null));
            }

            if (nbGreenSelected > 0 && bpGreen != null) {
                layoutDilutionGreenDose.setVisibility(View.VISIBLE);
                textNbGreenDoseSelected.setText(String.valueOf(step4Part1.getNbGreenSelected()));
                loadRecyclerView(bpGreen, false, nbBlueSelected, nbGreenSelected);
            } else {
                layoutDilutionGreenDose.setVisibility(View.GONE);
                doseGreenDilutionAdapter = null;
                recyclerViewDoseDilutionGreen.setAdapter(new DoseDilutionAdapter(getActivity(), null, nbBlueSelected>0 && nbGreenSelected>0 ? DySportModel.GREEN_FORBIDDEN_VALUES : null, null));
            }
        }

        Step4Part2 step4Part2 = dySportModel.getStep4Part2();
        // Restores saved positions; each calcul call also recomputes the volume. Blue runs before
        // green, so with both colours present concentration ends as the green value.
        if(step4Part2 != null) {
            if (doseBlueDilutionAdapter != null) {
                doseBlueDilutionAdapter.setPositionItemSelected(step4Part2.getBlueDilutionPosition());
                calculConcentrationBlueDose();
            }
            if (doseGreenDilutionAdapter != null) {
                doseGreenDilutionAdapter.setPositionItemSelected(step4Part2.getGreenDilutionPosition());
                calculConcentrationGreenDose();
            }
        }
    }

    /**
     * Builds the list for one colour from the prescription's concentrations, passing that colour's
     * forbidden values only when both colours have selections.
     */
    private void loadRecyclerView(BottlePrescription bottlePrescription, boolean isBlueDose, int nbBlueSelected, int nbGreenSelected) {
        RecyclerView recyclerView = isBlueDose ? recyclerViewDoseDilutionBlue : recyclerViewDoseDilutionGreen;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The click listener keeps the two colours paired: a blue choice selects the green value
        // mapped to it in BLUE_GREEN_VALUES_MAP, and a green choice uses the map's inverse. With
        // no mapping, the other colour keeps its selection. It reads the adapter fields, which are
        // set at the end of this method before any click can arrive.
        DoseDilutionAdapter adapter = new DoseDilutionAdapter(getActivity(), bottlePrescription.getConcentration(), isBlueDose ? (nbBlueSelected>0 && nbGreenSelected>0 ? DySportModel.BLUE_FORBIDDEN_VALUES : null) : (nbBlueSelected>0 && nbGreenSelected>0 ? DySportModel.GREEN_FORBIDDEN_VALUES : null), item -> {
            if (isBlueDose && doseGreenDilutionAdapter != null) {
                double value = doseBlueDilutionAdapter.getDilutionValue(item);
                Double valueGreen = DySportModel.BLUE_GREEN_VALUES_MAP.get(value);
                if(valueGreen != null) doseGreenDilutionAdapter.setValueItemSelected(valueGreen);
            } else if (!isBlueDose && doseBlueDilutionAdapter != null) {
                double value = doseGreenDilutionAdapter.getDilutionValue(item);
                Double valueBlue = DySportModel.BLUE_GREEN_VALUES_MAP.inverse().get(value);
                if(valueBlue != null) doseBlueDilutionAdapter.setValueItemSelected(valueBlue);
            }
            // Both are recomputed on every click; each one skips a colour whose adapter is null.
            calculConcentrationBlueDose();
            calculConcentrationGreenDose();
        });

        // Storing the adapter in its field lets the other colour's listener and the calcul methods
        // reach it; without this, clicks would not sync.
        if (isBlueDose) {
            doseBlueDilutionAdapter = adapter;
        } else {
            doseGreenDilutionAdapter = adapter;
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Object getResultStepData() {
        // A colour without an adapter is saved as value 0 and position -1.
        double blueDilutionValue = 0;
        double greenDilutionValue = 0;
        int blueDilutionPosition = -1;
        int greenDilutionPosition = -1;

        if (doseBlueDilutionAdapter != null) {
            blueDilutionValue = doseBlueDilutionAdapter.getDilutionValueItemSelected();
            blueDilutionPosition = doseBlueDilutionAdapter.getPositionItemSelected();
        }

        if (doseGreenDilutionAdapter != null) {
            greenDilutionValue = doseGreenDilutionAdapter.getDilutionValueItemSelected();
            greenDilutionPosition = doseGreenDilutionAdapter.getPositionItemSelected();
        }

        // concentration is whatever the last calcul call left, or its earlier value if none has
        // run since.
        return Step4Part2.create(blueDilutionValue, greenDilutionValue, blueDilutionPosition, greenDilutionPosition, concentration);
    }

    @Override
    protected boolean stepIsDone() {
        // False right after the loadView reset, and also false if the volume is NaN.
        return volumeInjection > 0;
    }

    @Override
    protected int getFragmentPosition() {
        // Fixed position handed to the base class.
        return 5;
    }

    @Override
    public String getStepName() {
        return "step 4.2";
    }

}
