/*
 * Drives a RecyclerView of muscle rows grouped under position headers and tracks which muscles are
 * chosen. getItemViewType classifies each MuscleSelectionItem as a header or a section, and
 * onCreateViewHolder and onBindViewHolder switch on that code. Section holders report picks,
 * removals, info taps and expand/collapse to this adapter, which updates muscleList and the state
 * flags before passing real changes on to the outer listener.
 */
package com.allalio.dysport.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.viewholder.MusclePositionViewHolder;
import com.allalio.dysport.controller.viewholder.MuscleSectionViewHolder;
import com.allalio.dysport.databinding.MusclePostionHeaderBinding;
import com.allalio.dysport.databinding.MuscleSectionBinding;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.MuscleSelectionItem;
import com.allalio.dysport.model.Step2AdultMuscles;
import com.allalio.dysport.model.enums.EnumMuscle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MuscleSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        MuscleSectionViewHolder.MuscleSelectionListener, MuscleSectionViewHolder.MuscleOpenCloseListener {

    private final int TITLE_VIEW = 100;
    private final int MUSCLE_VIEW = 200;
    private List<MuscleSelectionItem> dataset;
    private Context context;
    private MuscleSectionViewHolder.MuscleSelectionListener muscleSelectionListener;
    /**
     * Holds the current selections. When the caller passes a list, this is that same list object,
     * so adds and removals here are visible to the caller too.
     */
    private List<Muscle> muscleList;
    /**
     * Holds an expanded flag for each adapter position, so a recycled section holder is rebound
     * open or closed as the user left it.
     */
    private boolean[] state;

    public MuscleSelectionAdapter(Context context,
                                  List<MuscleSelectionItem> dataset,
                                  MuscleSectionViewHolder.MuscleSelectionListener listener,
                                  List<Muscle> muscleList) {
        this.dataset = dataset;
        this.context = context;
        this.muscleSelectionListener = listener;

        if (muscleList == null) {
            muscleList = new ArrayList<>();
        }
        this.muscleList = muscleList;
        state = new boolean[dataset.size()];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TITLE_VIEW:
                MusclePostionHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.muscle_postion_header, parent, false);
                return new MusclePositionViewHolder(headerBinding);

            case MUSCLE_VIEW:
                MuscleSectionBinding muscleSectionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.muscle_section, parent, false);
                // The adapter serves as both listeners, so every holder event goes through its
                // duplicate checks and state updates.
                return new MuscleSectionViewHolder(muscleSectionBinding, this, this);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case TITLE_VIEW:
                ((MusclePositionViewHolder) holder).onBind(dataset.get(position).getPositionTitle());
                break;

            case MUSCLE_VIEW:
                ((MuscleSectionViewHolder) holder).onBind(dataset.get(position), muscleList, position, state[position]);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Any title text makes the row a header, even if it also carries a muscle list. Only
        // untitled rows with a muscle list become sections.
        if (!dataset.get(position).getPositionTitle().equals("")) {
            return TITLE_VIEW;
        }

        if (dataset.get(position).getMuscleEnumList() != null) {
            return MUSCLE_VIEW;
        }
        return -1;
    }

    /**
     * Searches the list in order, matching on side and muscle enum rather than object identity, so
     * a newly built Muscle for an already chosen side and muscle is found. Returns -1 when there
     * is no match.
     */
    private int getSelectedMuscleIndex(Muscle muscle) {

        int i = 0;
        for (Muscle selectedMuscle : muscleList) {
            if (selectedMuscle.getEnumSide() == muscle.getEnumSide() && selectedMuscle.getEnumMuscle() == muscle.getEnumMuscle()) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public void onMuscleSelected(Muscle muscle) {

        // Adds the muscle and notifies only when its side and muscle pair is new, so a repeated
        // pick leaves one entry and sends one callback.
        if (getSelectedMuscleIndex(muscle) == -1) {
            muscleList.add(muscle);
            muscleSelectionListener.onMuscleSelected(muscle);
        }
    }

    @Override
    public void onMuscleDeSelected(Muscle muscle) {

        // Example: with [A left, B right], deselecting B right finds index 1, removes it and
        // notifies. Deselecting a muscle that was never chosen does nothing.
        int index = getSelectedMuscleIndex(muscle);
        if (index != -1) {
            muscleList.remove(index);
            muscleSelectionListener.onMuscleDeSelected(muscle);
        }
    }

    @Override
    public void onMuscleInfoRequested(Muscle muscle) {
        muscleSelectionListener.onMuscleInfoRequested(muscle);
    }

    @Override
    public void onOpen(int position) {
        state[position] = true;
    }

    @Override
    public void onClose(int position) {
        state[position] = false;
    }

    /**
     * Sorts muscleList in place, so the adapter's own list and the returned reference share the
     * new order.
     */
    public List<Muscle> getSelectedMuscles() {

        /** Sort muscles as per the provided order **/
        if (muscleList != null) {
            Collections.sort(muscleList, new Muscle.ComparatorByEnumList(getOrderedEnumMuscleList()));
        }
        return muscleList;
    }

    /**
     * Flattens every item's muscle enums in dataset order, giving the ranking that
     * getSelectedMuscles hands to the comparator.
     */
    private List<EnumMuscle> getOrderedEnumMuscleList() {

        List<EnumMuscle> enumMuscleList = new ArrayList<>();
        Iterator<MuscleSelectionItem> iterator = dataset.iterator();
        while (iterator.hasNext()) {
            for (Step2AdultMuscles muscles : iterator.next().getMuscleEnumList()) {
                if (muscles != null) enumMuscleList.add(muscles.getEnumMuscle());
            }
        }
        return enumMuscleList;
    }
}
