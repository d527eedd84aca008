/*
 * Wraps one RecyclerView row built from a position-header binding. The constructor keeps the
 * binding and uses its root as the row view, and each onBind call writes the given text into the
 * header's text view.
 */
package com.allalio.dysport.controller.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.databinding.MusclePostionHeaderBinding;

public class MusclePositionViewHolder extends RecyclerView.ViewHolder {

    private MusclePostionHeaderBinding positionHeaderBinding;

    public MusclePositionViewHolder(@NonNull MusclePostionHeaderBinding positionHeaderBinding) {
        super(positionHeaderBinding.getRoot());
        this.positionHeaderBinding = positionHeaderBinding;
    }

    public void onBind(String position) {
        positionHeaderBinding.positionHeader.setText(position);
    }
}
