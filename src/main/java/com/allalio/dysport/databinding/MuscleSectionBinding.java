/*
 * Gives typed access to an inflated muscle_section view: the section header row, its title and
 * count labels, its two icons, and the holder of the muscle rows. The constructor fills each field
 * once from the views that MuscleSectionBindingImpl maps by slot. Each inflate and bind overload
 * passes R.layout.muscle_section down to ViewDataBinding. That layout id makes
 * DataBinderMapperImpl choose MuscleSectionBindingImpl. The overloads without a component delegate
 * with DataBindingUtil's default component.
 */
package com.allalio.dysport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allalio.dysport.R;

/**
 * Data binding class for muscle_section. It exposes the section header, its labels and icons, and
 * the holder of the muscle rows by id, and declares no variables.
 */
public abstract class MuscleSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView menuOpenClose;

  @NonNull
  public final LinearLayout muscleHolder;

  @NonNull
  public final ImageView muscleInfo;

  @NonNull
  public final TextView sectionCount;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the slots, so
   * the subclass reorders its array when calling this. For example, menuOpenClose comes second but
   * sits in slot 5.
   */
  protected MuscleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, ImageView menuOpenClose, LinearLayout muscleHolder, ImageView muscleInfo,
      TextView sectionCount, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.menuOpenClose = menuOpenClose;
    this.muscleHolder = muscleHolder;
    this.muscleInfo = muscleInfo;
    this.sectionCount = sectionCount;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static MuscleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MuscleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding class the mapper returns, so it must stay
    // R.layout.muscle_section.
    return ViewDataBinding.<MuscleSectionBinding>inflateInternal(inflater, R.layout.muscle_section, root, attachToRoot, component);
  }

  @NonNull
  public static MuscleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MuscleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the parent-less case of the overloads above.
    return ViewDataBinding.<MuscleSectionBinding>inflateInternal(inflater, R.layout.muscle_section, null, false, component);
  }

  /**
   * Binds a view that is already inflated, which must be the root of muscle_section.
   */
  public static MuscleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MuscleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl maps this layout id to MuscleSectionBindingImpl,
    // a subclass of this class.
    return (MuscleSectionBinding)bind(component, view, R.layout.muscle_section);
  }
}
