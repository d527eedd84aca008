/*
 * Renders one collapsible RecyclerView section of muscle rows, each with a left and a right check
 * button, and tracks which muscles are checked in it. onBind rebuilds the rows from the item's
 * muscle list, pre-checks sides found in the existing selection and applies the given open state.
 * A header click flips that state and reports the stored position through MuscleOpenCloseListener.
 * Check changes arrive through onCheckChange, which updates selectedMuscles and forwards them to
 * MuscleSelectionListener. The header count is recomputed from selectedMuscles after each change
 * and counts distinct muscles, not sides.
 */
package com.allalio.dysport.controller.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.R;
import com.allalio.dysport.databinding.MuscleSectionBinding;
import com.allalio.dysport.databinding.MuscleSelectionBinding;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.MuscleSelectionItem;
import com.allalio.dysport.model.Step2AdultMuscles;
import com.allalio.dysport.model.enums.EnumSide;
import com.allalio.dysport.view.CheckButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MuscleSectionViewHolder extends RecyclerView.ViewHolder implements CheckButton.OnCheckButtonMuscleListener {

    /**
     * Called on every check change and on every tap of a translated muscle name.
     */
    private MuscleSelectionListener selectionListener;
    private MuscleSectionBinding sectionBinding;
    /**
     * Set by onBind and flipped by the header click; refreshState reads it to show or hide the
     * rows.
     */
    private boolean isOpen;
    /**
     * Adapter position from the last onBind, reported to openCloseListener when the header is
     * clicked.
     */
    private int position;
    private MuscleOpenCloseListener openCloseListener;
    /**
     * One entry per checked side, so a muscle checked on both sides appears twice; only
     * updateSelectedCount reads it.
     */
    private List<Muscle> selectedMuscles = new ArrayList<>();

    public MuscleSectionViewHolder(@NonNull MuscleSectionBinding muscleSectionBinding, MuscleSelectionListener muscleSelectionListener, MuscleOpenCloseListener muscleOpenCloseListener) {
        super(muscleSectionBinding.getRoot());
        sectionBinding = muscleSectionBinding;
        selectionListener = muscleSelectionListener;
        this.openCloseListener = muscleOpenCloseListener;
    }

    /**
     * position and isOpen are stored before the null check, so a null muscle list still updates
     * them but leaves the rest of the earlier bind's views in place.
     */
    public void onBind(MuscleSelectionItem muscleSelectionItem, List<Muscle> existingMuscles, int position, boolean isOpen) {
        this.position = position;
        this.isOpen = isOpen;
        if (muscleSelectionItem.getMuscleEnumList() == null) {
            return;
        }
        // Drops rows from an earlier bind; without it a recycled holder would stack old and new
        // rows.
        sectionBinding.muscleHolder.removeAllViews();
        // The holder may be recycled: forget the selection of the previous bind
        selectedMuscles.clear();

        sectionBinding.sectionTitle.setText(muscleSelectionItem.getSectionTitle());

        // The info icon shows only for a section with a message; a recycled holder hides it.
        if (muscleSelectionItem.getDialogMessage() != null && !muscleSelectionItem.getDialogMessage().equals("")) {
            sectionBinding.muscleInfo.setVisibility(View.VISIBLE);
            // The listener keeps the item from this bind and reads its message when tapped; the
            // close button dismisses the dialog it appears in.
            sectionBinding.muscleInfo.setOnClickListener(v -> {
                View dialogView = View.inflate(itemView.getContext(), R.layout.dialog_display_information, null);
                AlertDialog dialog = new AlertDialog.Builder(itemView.getContext())
                        .setView(dialogView)
                        .show();
                TextView textView = dialogView.findViewById(R.id.information_text);
                textView.setText(muscleSelectionItem.getDialogMessage());
                dialogView.findViewById(R.id.btn_close).setOnClickListener(btnHide -> dialog.dismiss());
            });
        } else {
            sectionBinding.muscleInfo.setVisibility(View.GONE);
            sectionBinding.muscleInfo.setOnClickListener(null);
        }

        // With an empty list no rows are added and neither the header listener nor refreshState
        // runs, so header colours, icon, count text and click handling stay as last set on this
        // holder.
        if (muscleSelectionItem.getMuscleEnumList().size() > 0) {
            for (Step2AdultMuscles step2AdultMuscles : muscleSelectionItem.getMuscleEnumList()) {
                MuscleSelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(itemView.getContext()), R.layout.muscle_selection, sectionBinding.muscleHolder, false);

                // A null entry, a null muscle or an empty localized name gets the placeholder
                // text, no info icon and no tap action; the row is still added to the holder.
                if (step2AdultMuscles == null || step2AdultMuscles.getEnumMuscle() == null || step2AdultMuscles.getEnumMuscle().getName(itemView.getContext()).equals("")) {
                    binding.muscleName.setText("NO TRANSLATION FOUND");
                    binding.muscleName.setOnClickListener(null);
                    binding.muscleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    String muscleName = step2AdultMuscles.getEnumMuscle().getName(itemView.getContext());
                    binding.muscleName.setText(muscleName);
                    // The info request carries a Muscle with no side, built from this entry.
                    binding.muscleName.setOnClickListener(v -> selectionListener.onMuscleInfoRequested(new Muscle(step2AdultMuscles.getEnumMuscle(), null, step2AdultMuscles.getMuscleAdult())));
                    binding.muscleName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.info_icon_yellow, 0);
                }

                sectionBinding.muscleHolder.addView(binding.getRoot());
                // A missing entry has no muscle to select.
                if (step2AdultMuscles == null) {
                    continue;
                }

                // Matches for this entry from existingMuscles; a side still null after the scan
                // gets a fresh unchecked Muscle for its button.
                Muscle alreadySelectedLeftMuscle = null;
                Muscle alreadySelectedRightMuscle = null;
                if (existingMuscles != null) {
                    // Each existing muscle with the same adult muscle is added to selectedMuscles
                    // whatever its side, and the scan stops once both sides are found. Example:
                    // existing [A-left, B-right, A-right] for entry A adds A-left, skips B-right,
                    // adds A-right, then breaks.
                    for (Muscle muscle : existingMuscles) {
                        EnumSide muscleSide = muscle.getEnumSide();

                        if (muscle.getAdultMuscle().equals(step2AdultMuscles.getMuscleAdult())) {
                            if (muscleSide == EnumSide.LEFT) {
                                alreadySelectedLeftMuscle = muscle;
                            }

                            if (muscleSide == EnumSide.RIGHT) {
                                alreadySelectedRightMuscle = muscle;
                            }
                            selectedMuscles.add(muscle);
                        }
                        if (alreadySelectedLeftMuscle != null && alreadySelectedRightMuscle != null) {
                            break;
                        }
                    }

                    // Runs once per entry, so the count reflects the matches collected up to this
                    // entry.
                    updateSelectedCount();
                }

                // A matched side is checked and keeps the existing Muscle object, so a later
                // uncheck passes that same object to selectedMuscles.remove and the listener.
                if (alreadySelectedLeftMuscle == null) {
                    binding.checkButtonLeftMuscle.setOnCheckButton(this, new Muscle(step2AdultMuscles.getEnumMuscle(), EnumSide.LEFT, step2AdultMuscles.getMuscleAdult()));
                } else {
                    binding.checkButtonLeftMuscle.setChecked(true);
                    binding.checkButtonLeftMuscle.setOnCheckButton(this, alreadySelectedLeftMuscle);
                }
                if (alreadySelectedRightMuscle == null) {
                    binding.checkButtonRightMuscle.setOnCheckButton(this, new Muscle(step2AdultMuscles.getEnumMuscle(), EnumSide.RIGHT, step2AdultMuscles.getMuscleAdult()));
                } else {
                    binding.checkButtonRightMuscle.setChecked(true);
                    binding.checkButtonRightMuscle.setOnCheckButton(this, alreadySelectedRightMuscle);
                }
            }


            // Rows start hidden; refreshState below shows them again if the section is open.
            sectionBinding.muscleHolder.setVisibility(View.GONE);

            // Set on every non-empty bind, replacing the earlier listener; it flips the open
            // state, reports the stored position, then restyles the header.
            sectionBinding.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MuscleSectionViewHolder.this.isOpen = !MuscleSectionViewHolder.this.isOpen;
                    if (MuscleSectionViewHolder.this.isOpen) {
                        openCloseListener.onOpen(MuscleSectionViewHolder.this.position);
                    } else {
                        openCloseListener.onClose(MuscleSectionViewHolder.this.position);
                    }
                    refreshState();
                }
            });

            refreshState();
        }

    }

    /**
     * Open shows the rows with primary-coloured title and count and the close icon; closed hides
     * them with the text colour and the open icon; both branches end by rewriting the count.
     */
    private void refreshState() {

        if (isOpen) {
            sectionBinding.muscleHolder.setVisibility(View.VISIBLE);
            sectionBinding.sectionCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
            sectionBinding.sectionTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
            sectionBinding.menuOpenClose.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_menu_close));
        } else {
            sectionBinding.muscleHolder.setVisibility(View.GONE);
            sectionBinding.sectionCount.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorText));
            sectionBinding.sectionTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorText));
            sectionBinding.menuOpenClose.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_menu_open));
        }

        updateSelectedCount();
    }

    @Override
    public void onCheckChange(boolean isChecked, Muscle muscle) {
        if (isChecked) {
            selectedMuscles.add(muscle);
            selectionListener.onMuscleSelected(muscle);
        } else {
            selectedMuscles.remove(muscle);
            selectionListener.onMuscleDeSelected(muscle);
        }
        updateSelectedCount();
    }

    /**
     * Counts distinct enum muscles in selectedMuscles, ignoring side. Example: [A-left, A-right,
     * B-left] gives keys A and B, so the header shows (2); the per-key tallies are stored but only
     * the number of keys is shown.
     */
    private void updateSelectedCount() {
        Map<Object, Integer> countMap = new HashMap<>();

        for (Muscle muscleSelected : selectedMuscles) {
            if (countMap.containsKey(muscleSelected.getEnumMuscle())) {
                Integer count = countMap.get(muscleSelected.getEnumMuscle());
                countMap.put(muscleSelected.getEnumMuscle(), count + 1);
            } else {
                countMap.put(muscleSelected.getEnumMuscle(), 1);
            }
        }

        // Uses the device's default locale, so the digits follow its number format.
        String sectionCount = String.format(Locale.getDefault(), "(%d)", countMap.keySet().size());

        sectionBinding.sectionCount.setText(sectionCount);
    }

    /**
     * Implemented by the section's owner to receive check changes and muscle-name taps from its
     * rows.
     */
    public interface MuscleSelectionListener {
        void onMuscleSelected(Muscle muscle);

        void onMuscleDeSelected(Muscle muscle);

        void onMuscleInfoRequested(Muscle muscle);
    }

    /**
     * Receives the stored bind position each time the header opens or closes the section.
     */
    public interface MuscleOpenCloseListener {
        void onOpen(int sectionPosition);

        void onClose(int sectionPosition);
    }
}
