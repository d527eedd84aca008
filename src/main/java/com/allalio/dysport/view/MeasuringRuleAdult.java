/*
 * Adult variant of the measuring ruler: it gives MesuringRuleView its dose limits, scroll limit,
 * default value, adapter and texts from a MuscleAdult and adult-specific resources. setAdultMuscle
 * must be called before any of the value getters or the adapter getter run, because each of them
 * uses the muscle.
 */
package com.allalio.dysport.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.adapter.MeasuringRuleAdapter;
import com.allalio.dysport.model.doseadult.MuscleAdult;

import java.util.ArrayList;

public class MeasuringRuleAdult extends MesuringRuleView {

    private MuscleAdult muscleAdult = null;
    private MeasuringRuleAdapter rulerAdapter = null;

    public MeasuringRuleAdult(Context context) { super(context); }

    public MeasuringRuleAdult(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuringRuleAdult(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean showInfoOnScrollOutOfBounds() {
        return getResources().getBoolean(R.bool.rular_show_info_on_scroll_into_min_adult);
    }

    @Override
    public boolean showInfoButtons() {
        return getResources().getBoolean(R.bool.rular_show_info_buttons_adult);
    }

    @Override
    public int getOutsideBackgroundColor() {
        return getResources().getColor(R.color.colorBgMesuringRuleOffAdult);
    }

    public void setAdultMuscle(MuscleAdult muscle) {
        this.muscleAdult = muscle;
    }

    @Override
    public int getMaxScrollValue() {
        // A resource flag decides whether scrolling may go past the max dose up to the muscle's
        // max limit. Unlike the dose getters, this method has no null check, so an unset muscle
        // gives a NullPointerException.
        if (getResources().getBoolean(R.bool.rular_enable_scroll_above_max_adult)) {
            return muscleAdult.getMaxLimit();
        } else {
            return muscleAdult.getMaxDose();
        }
    }

    /**
     * Rounds the max dose down to a multiple of NB_VALUE_BY_ITEM through integer division; with a
     * step of 5, 123 becomes 120.
     */
    @Override
    public int getMaxDoseValue() {
        if (muscleAdult == null) {
            throw new RuntimeException("You must provide a MuscleAdult object to MeasuringRuleAdult");
        }

        //round down
        return ((muscleAdult.getMaxDose()/ NB_VALUE_BY_ITEM) * NB_VALUE_BY_ITEM);
    }

    /**
     * Applies the same rounding to the minimum, so a minimum of 12 with a step of 5 shows as 10,
     * below the stated minimum.
     */
    @Override
    public int getMinDoseValue() {
        if (muscleAdult == null) {
            throw new RuntimeException("You must provide a MuscleAdult object to MeasuringRuleAdult");
        }

        //round down
        return ((muscleAdult.getMinDose()/ NB_VALUE_BY_ITEM) * NB_VALUE_BY_ITEM);
    }

    @Override
    public int getRulerDefaultValue() {
        if (muscleAdult == null) {
            throw new RuntimeException("You must provide a MuscleAdult object to MeasuringRuleAdult");
        }
        // The ruler starts at the rounded minimum dose.
        return getMinDoseValue();
    }

    @Override
    public MeasuringRuleAdapter getMeasuringRuleAdapter() {
        // Built once, using the max dose current at the first call; a later setAdultMuscle does
        // not rebuild it.
        if (rulerAdapter == null) {
            rulerAdapter = new MeasuringRuleAdapter(getContext(), new ArrayList<>(), 0, muscleAdult.getMaxDose());
        }
        return rulerAdapter;
    }

    @Override
    public String getMuscleInfoTitleText() {
        return getContext().getString(R.string.adult_popup_dose_range_title);
    }

    @Override
    public String getMuscleInfoRangeText() {
        return getContext().getString(R.string.adult_popup_dose_range);
    }

    @Override
    public String getMuscleInfoUnitsText() {
        return getContext().getString(R.string.adult_units);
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
