package com.allalio.dysport;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allalio.dysport.databinding.FragmentAdultPage2BindingImpl;
import com.allalio.dysport.databinding.FragmentMuscleInformationBindingImpl;
import com.allalio.dysport.databinding.MusclePostionHeaderBindingImpl;
import com.allalio.dysport.databinding.MuscleSectionBindingImpl;
import com.allalio.dysport.databinding.MuscleSelectionBindingImpl;

/**
 * Layout-to-binding mapping of the app's five binding layouts, which DataBindingUtil loads by
 * class name. The layout id alone picks the binding; the root view needs no tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_adult_page_2) {
            return new FragmentAdultPage2BindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_muscle_information) {
            return new FragmentMuscleInformationBindingImpl(component, view);
        } else if (layoutId == R.layout.muscle_postion_header) {
            return new MusclePostionHeaderBindingImpl(component, view);
        } else if (layoutId == R.layout.muscle_section) {
            return new MuscleSectionBindingImpl(component, view);
        } else if (layoutId == R.layout.muscle_selection) {
            return new MuscleSelectionBindingImpl(component, view);
        }
        // Not a binding layout.
        return null;
    }
}
