/*
 * Builds the adult muscle-selection step from the Step1Adult stored in the model. loadView shows a
 * header with the limb label and maximum total dose. It then flattens the chosen positions and
 * their sections into one list of MuscleSelectionItem rows for a RecyclerView. The
 * MuscleSelectionAdapter holds the selection. This fragment only reacts to its callbacks: it
 * re-checks step completion on each select or deselect, and opens MuscleInformationActivity on
 * info requests. getResultStepData and stepIsDone both read the adapter, so they rely on loadView
 * having created it.
 */
package com.allalio.dysport.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.MuscleInformationActivity;
import com.allalio.dysport.controller.adapter.MuscleSelectionAdapter;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.controller.viewholder.MuscleSectionViewHolder;
import com.allalio.dysport.databinding.FragmentAdultPage2Binding;
import com.allalio.dysport.helper.TranslationHelper;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.MuscleSelectionItem;
import com.allalio.dysport.model.Step2AdultMuscles;
import com.allalio.dysport.model.doseadult.MuscleAdult;
import com.allalio.dysport.model.doseadult.MusclePositionAdult;
import com.allalio.dysport.model.doseadult.MuscleSectionAdult;
import com.allalio.dysport.model.doseadult.Step1Adult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Page2AdultFragment extends ABaseFragment implements MuscleSectionViewHolder.MuscleSelectionListener {

    /**
     * Inflated in onCreateView and used by loadView to fill the header texts and the recycler.
     */
    private FragmentAdultPage2Binding page2Binding;
    /**
     * Assigned only in loadView, and only when Step1Adult is present; it holds the selection read
     * by stepIsDone and getResultStepData.
     */
    private MuscleSelectionAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        page2Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adult_page_2, container, false);
        return page2Binding.getRoot();
    }

    @Override
    protected void loadView(DySportModel model) {
        Step1Adult step1Adult = model.getStep1Adult();
        if (step1Adult != null) {
            // Two positions means both limbs were chosen, so the header joins both labels and
            // shows getBothMax. Otherwise the title key of the single position picks the upper or
            // lower text and limit. A title matching neither key leaves both header texts
            // unchanged.
            if (step1Adult.getMusclePositions().size() == 2) {
                page2Binding.upperLowerLimbs.setText(String.format(Locale.getDefault(), "%s + %s\n%s", getString(R.string.adult_upper), getString(R.string.adult_lower_limb), getString(R.string.adult_total_dose)));
                page2Binding.textMaximumDose.setText(String.format(Locale.getDefault(), "%d U", step1Adult.getMaxInjectionValues().getBothMax()));
            } else {
                if (step1Adult.getMusclePositions().get(0).getTitle().equals("adult_upper_limb")) {
                    page2Binding.upperLowerLimbs.setText(String.format(Locale.getDefault(), "%s\n%s", getString(R.string.adult_upper_limb), getString(R.string.adult_total_dose)));
                    page2Binding.textMaximumDose.setText(String.format(Locale.getDefault(), "%d U", step1Adult.getMaxInjectionValues().getUpperMax()));
                } else if (step1Adult.getMusclePositions().get(0).getTitle().equals("adult_lower_limb")) {
                    page2Binding.upperLowerLimbs.setText(String.format(Locale.getDefault(), "%s\n%s", getString(R.string.adult_lower_limb), getString(R.string.adult_total_dose)));
                    page2Binding.textMaximumDose.setText(String.format(Locale.getDefault(), "%d U", step1Adult.getMaxInjectionValues().getLowerMax()));
                }
            }

            // This flat list mixes two row kinds: one header item per position, followed by one
            // item per section of that position. Example: an upper-limb position with two sections
            // yields header, section, section, which is three items.
            List<MuscleSelectionItem> muscleSelectionItemList = new ArrayList<>();

            for (MusclePositionAdult musclePosition : step1Adult.getMusclePositions()) {
                // This placeholder is kept when the position key is neither of the two known limb
                // keys.
                String musclePositionTitle = "NO TRANSLATION FOUND";

                if (musclePosition.getTitle().equals("adult_upper_limb")) {
                    musclePositionTitle = getString(R.string.adult_upper_limb);
                } else if (musclePosition.getTitle().equals("adult_lower_limb")) {
                    musclePositionTitle = getString(R.string.adult_lower_limb);
                }

                muscleSelectionItemList.add(new MuscleSelectionItem.Builder().positionTitle(musclePositionTitle).build());

                for (MuscleSectionAdult muscleSection : musclePosition.getSections()) {
                    List<Step2AdultMuscles> muscleEnums = new ArrayList<>();

                    for (MuscleAdult muscleAdult : muscleSection.getMuscles()) {
                        Step2AdultMuscles muscleEnum = new Step2AdultMuscles(
                                TranslationHelper.getMuscleEnumFromName(muscleAdult.getName()),
                                muscleAdult
                        );
                        muscleEnums.add(muscleEnum);
                    }

                    // An empty translation for the section key is replaced by the placeholder, so
                    // the row never shows a blank title.
                    String sectionTitle = TranslationHelper.getResourcesStringFromJsonKey(getContext(), muscleSection.getTitle());

                    if (sectionTitle.equals("")) {
                        sectionTitle = "NO TRANSLATION FOUND";
                    }

                    // The message stays empty when the section has a null or empty key, so no
                    // lookup is attempted.
                    String sectionInformationMessage = "";
                    if (muscleSection.getInformationMessageKey() != null) {
                        if (!muscleSection.getInformationMessageKey().equals("")) {
                            sectionInformationMessage = TranslationHelper.getResourcesStringFromJsonKey(getContext(), muscleSection.getInformationMessageKey());
                        }
                    }

                    muscleSelectionItemList.add(new MuscleSelectionItem.Builder().sectionTitle(sectionTitle).sectionInformationMessage(sectionInformationMessage).muscleEnum(muscleEnums).build());
                }
            }

            // Besides the rows and this listener, the adapter receives the model's current muscle
            // list.
            adapter = new MuscleSelectionAdapter(getContext(), muscleSelectionItemList, this, model.getMuscleList());

            page2Binding.musclesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            page2Binding.musclesRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void onMuscleSelected(Muscle muscle) {
        sendEventIfStepDone();
    }

    @Override
    public void onMuscleDeSelected(Muscle muscle) {
        sendEventIfStepDone();
    }


    @Override
    public void onMuscleInfoRequested(Muscle muscle) {
        // The Muscle travels as an Intent extra under "muscle_in_bundle", so the info screen must
        // read it with that same key.
        startActivity(new Intent(getActivity(), MuscleInformationActivity.class).putExtra("muscle_in_bundle", muscle));
    }

    @Override
    public Object getResultStepData() {
        // Each selected muscle has its chosen dose cleared before the list is returned, so no dose
        // carries into the next step. This changes the Muscle objects the adapter hands back.
        List<Muscle> muscleList = adapter.getSelectedMuscles();
        for (Muscle muscle : muscleList) {
            muscle.setSelectedDoseValue(null);
        }
        return muscleList;
    }

    @Override
    protected boolean stepIsDone() {
        return adapter.getSelectedMuscles().size() > 0;
    }

    @Override
    protected int getFragmentPosition() {
        return 2;
    }

    @Override
    public String getStepName() {
        return "step 2";
    }
}
