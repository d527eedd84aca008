/*
 * Wraps the muscle_selection layout so callers reach its name label and its left and right
 * CheckButtons as typed fields. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id. Both bind overloads end in ViewDataBinding.bind with the same id, so the
 * binding object is picked by that layout. Overloads taking no component pass DataBindingUtil's
 * default component on to the overload that takes one.
 */
package com.allalio.dysport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allalio.dysport.R;
import com.allalio.dysport.view.CheckButton;

/**
 * Data binding class for muscle_selection. It exposes the muscle name and its left and right
 * check buttons by id, and declares no variables.
 */
public abstract class MuscleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckButton checkButtonLeftMuscle;

  @NonNull
  public final CheckButton checkButtonRightMuscle;

  @NonNull
  public final TextView muscleName;

  /**
   * Hands the component, root and local field count to ViewDataBinding and stores the three views,
   * which a subclass passes in already found in the inflated tree.
   */
  protected MuscleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckButton checkButtonLeftMuscle, CheckButton checkButtonRightMuscle, TextView muscleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButtonLeftMuscle = checkButtonLeftMuscle;
    this.checkButtonRightMuscle = checkButtonRightMuscle;
    this.muscleName = muscleName;
  }

  @NonNull
  public static MuscleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated root is added to root follows attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MuscleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MuscleSelectionBinding>inflateInternal(inflater, R.layout.muscle_selection, root, attachToRoot, component);
  }

  @NonNull
  public static MuscleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MuscleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout detached, so the caller must add the returned
    // root view to a parent itself.
    return ViewDataBinding.<MuscleSelectionBinding>inflateInternal(inflater, R.layout.muscle_selection, null, false, component);
  }

  /**
   * Binds a view that is already inflated, which must be the root of muscle_selection.
   */
  public static MuscleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MuscleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the muscle_selection layout id and casts it to this type.
    return (MuscleSelectionBinding)bind(component, view, R.layout.muscle_selection);
  }
}
