/*
 * Gives typed access to an inflated muscle_postion_header view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. That layout id is what makes DataBinderMapperImpl build a
 * MusclePostionHeaderBindingImpl. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it explicitly.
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

/**
 * Data binding class for muscle_postion_header. It exposes the position label by id and declares
 * no variables.
 */
public abstract class MusclePostionHeaderBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's mapped views and never reassigned.
   */
  @NonNull
  public final TextView positionHeader;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * MusclePostionHeaderBindingImpl passes 0.
   */
  protected MusclePostionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView positionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positionHeader = positionHeader;
  }

  @NonNull
  public static MusclePostionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MusclePostionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MusclePostionHeaderBinding>inflateInternal(inflater, R.layout.muscle_postion_header, root, attachToRoot, component);
  }

  @NonNull
  public static MusclePostionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MusclePostionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is the parent-less case of the overloads above.
    return ViewDataBinding.<MusclePostionHeaderBinding>inflateInternal(inflater, R.layout.muscle_postion_header, null, false, component);
  }

  /**
   * Binds a view that is already inflated, which must be the root of muscle_postion_header.
   */
  public static MusclePostionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MusclePostionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl maps this layout id to
    // MusclePostionHeaderBindingImpl, which extends this class.
    return (MusclePostionHeaderBinding)bind(component, view, R.layout.muscle_postion_header);
  }
}
