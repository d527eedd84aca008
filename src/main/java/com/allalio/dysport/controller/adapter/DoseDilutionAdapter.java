/*
 * Horizontal picker of the dilutions (ml) offered for one bottle size. The values are shown in
 * ascending order; the selected one is filled, the recommended one is bold, and forbidden values
 * are greyed out and cannot be picked. Nothing is selected until a pick or a restore.
 */
package com.allalio.dysport.controller.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.R;
import com.allalio.dysport.model.BottleConcentration;
import com.allalio.dysport.utils.NumberFormaterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoseDilutionAdapter extends RecyclerView.Adapter<DoseDilutionAdapter.DilutionViewHolder> {

    private final Context context;
    private final List<BottleConcentration> concentrations;
    private final List<Double> forbiddenValues;
    private final OnDilutionItemClickListener listener;
    private int positionItemSelected = -1;

    /**
     * @param concentrations  the dilutions to offer, or null for an empty list
     * @param forbiddenValues values shown disabled, or null when every value may be picked
     * @param listener        told the position of each user pick, or null
     */
    public DoseDilutionAdapter(Context context, List<BottleConcentration> concentrations, List<Double> forbiddenValues, OnDilutionItemClickListener listener) {
        this.context = context;
        this.concentrations = concentrations != null ? new ArrayList<>(concentrations) : new ArrayList<>();
        Collections.sort(this.concentrations, new BottleConcentration.ComparatorByValue());
        this.forbiddenValues = forbiddenValues != null ? forbiddenValues : Collections.emptyList();
        this.listener = listener;
    }

    @NonNull
    @Override
    public DilutionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = Math.round(4 * density);
        params.setMargins(margin, margin, margin, margin);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(Math.round(56 * density));
        int padding = Math.round(10 * density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16);
        return new DilutionViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull DilutionViewHolder holder, int position) {
        BottleConcentration concentration = concentrations.get(position);
        TextView textView = holder.textView;
        boolean forbidden = isForbidden(position);
        boolean selected = position == positionItemSelected;

        textView.setText(NumberFormaterUtils.doubleToString(concentration.getValue()));
        textView.setTypeface(null, concentration.isRecommanded() ? Typeface.BOLD : Typeface.NORMAL);
        textView.setEnabled(!forbidden);

        int background;
        int textColor;
        if (forbidden) {
            background = R.drawable.button_background_disable;
            textColor = R.color.colorTextDisable;
        } else if (selected) {
            background = R.drawable.corner_background_primary;
            textColor = R.color.white;
        } else {
            background = R.drawable.corner_background_white;
            textColor = concentration.isRecommanded() ? R.color.colorPrimary : R.color.colorText;
        }
        textView.setBackground(ContextCompat.getDrawable(context, background));
        textView.setTextColor(ContextCompat.getColor(context, textColor));

        textView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || isForbidden(adapterPosition)) {
                return;
            }
            setPositionItemSelected(adapterPosition);
            if (listener != null) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return concentrations.size();
    }

    /**
     * Value of the selected dilution, or 0 when nothing is selected.
     */
    public double getDilutionValueItemSelected() {
        return positionItemSelected >= 0 ? getDilutionValue(positionItemSelected) : 0;
    }

    public double getDilutionValue(int position) {
        return concentrations.get(position).getValue();
    }

    /**
     * Selects the item holding that value; a value absent from the list or forbidden leaves the
     * selection as it is.
     */
    public void setValueItemSelected(double value) {
        for (int i = 0; i < concentrations.size(); i++) {
            if (Double.compare(concentrations.get(i).getValue(), value) == 0) {
                if (!isForbidden(i)) {
                    setPositionItemSelected(i);
                }
                return;
            }
        }
    }

    /**
     * Selects the item at that position; a position out of range or forbidden clears the
     * selection (-1 restores "nothing selected").
     */
    public void setPositionItemSelected(int position) {
        positionItemSelected = (position >= 0 && position < concentrations.size() && !isForbidden(position)) ? position : -1;
        notifyDataSetChanged();
    }

    /**
     * Position of the selected item, or -1 when nothing is selected.
     */
    public int getPositionItemSelected() {
        return positionItemSelected;
    }

    private boolean isForbidden(int position) {
        return forbiddenValues.contains(concentrations.get(position).getValue());
    }

    /**
     * Told the position of the dilution the user picked.
     */
    public interface OnDilutionItemClickListener {
        void onItemClick(int item);
    }

    static class DilutionViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        DilutionViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
