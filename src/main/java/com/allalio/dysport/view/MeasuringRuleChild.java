/*
 * Supplies the concrete settings for the abstract scrolling dose ruler: resource flags, colours,
 * label texts and layout, plus dose bounds taken from the unilateral range of a
 * MuscleDosePrescription. setMuscleDosePrescription must be called before the base view's show()
 * or label placement asks for any bound, since those getters throw a RuntimeException while the
 * prescription is null. The adapter is built lazily once and then reused, and the base view fills
 * it with data later.
 */
package com.allalio.dysport.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.adapter.MeasuringRuleAdapter;
import com.allalio.dysport.model.MuscleDosePrescription;

import java.util.ArrayList;

public class MeasuringRuleChild extends MesuringRuleView {
    private MuscleDosePrescription muscleDosePrescription = null;
    private MeasuringRuleAdapter rulerAdapter = null;

    public MeasuringRuleChild(Context context) {
        super(context);
    }

    public MeasuringRuleChild(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuringRuleChild(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMuscleDosePrescription(MuscleDosePrescription mdp) {
        muscleDosePrescription = mdp;
    }

    @Override
    public boolean showInfoOnScrollOutOfBounds() {
        return this.getResources().getBoolean(R.bool.rular_show_info_on_scroll_into_min_child);
    }

    @Override
    public boolean showInfoButtons() {
        return this.getResources().getBoolean(R.bool.rular_show_info_buttons_adult);
    }

    @Override
    public int getOutsideBackgroundColor() {
        return this.getResources().getColor(R.color.colorBgMesuringRuleOff);
    }

    @Override
    public int getMaxScrollValue() {
        if (muscleDosePrescription == null) throw new RuntimeException("You must provide a MuscleDosePrescription object to MeasuringRuleAdult");
        // Returns the raw maximum without rounding, so the ruler's items can run a little past the
        // rounded maximum dose.
        return muscleDosePrescription.getUnilateral().getMax();
    }

    @Override
    public int getMaxDoseValue() {
        if (muscleDosePrescription == null) throw new RuntimeException("You must provide a MuscleDosePrescription object to MeasuringRuleAdult");
        // Integer division followed by multiplication rounds down to a multiple of the step, for
        // example 137 with a step of 5 gives 135.
        return muscleDosePrescription.getUnilateral().getMax() / NB_VALUE_BY_ITEM * NB_VALUE_BY_ITEM;
    }

    @Override
    public int getMinDoseValue() {
        if (muscleDosePrescription == null) throw new RuntimeException("You must provide a MuscleDosePrescription object to MeasuringRuleAdult");
        // Rounded down the same way, so a minimum of 22 becomes 20.
        return muscleDosePrescription.getUnilateral().getMin() / NB_VALUE_BY_ITEM * NB_VALUE_BY_ITEM;
    }

    @Override
    public int getRulerDefaultValue() {
        if (muscleDosePrescription == null) throw new RuntimeException("You must provide a MuscleDosePrescription object to MeasuringRuleAdult");
        // The default selection is the rounded minimum dose.
        return getMinDoseValue();
    }

    @Override
    public MeasuringRuleAdapter getMeasuringRuleAdapter() {
        // Starts with an empty list and 0; the base view's loadData replaces the list and the
        // minimum once show() runs.
        if (rulerAdapter == null) {
            rulerAdapter = new MeasuringRuleAdapter(getContext(), new ArrayList<>(), 0);
        }
        return rulerAdapter;
    }

    @Override
    public String getMuscleInfoTitleText() {
        return getContext().getString(R.string.info_title_ruler_recommanded);
    }

    @Override
    public String getMuscleInfoRangeText() {
        return getContext().getString(R.string.unilateral);
    }

    @Override
    public String getMuscleInfoUnitsText() {
        return getContext().getString(R.string.dose_range_kg_u);
    }

    @Override
    public String getMaxRangeText() {
        return getResources().getString(R.string.ruler_max);
    }

    @Override
    public int getRulerMainLayout() {
        return R.layout.layout_mesuring_rule;
    }
}
