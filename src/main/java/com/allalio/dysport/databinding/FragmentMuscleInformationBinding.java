/*
 * Typed view handles for the fragment_muscle_information layout, built on ViewDataBinding. Its
 * eight fields cover the header with its title and close button, the muscle image, and the
 * information block with name, dose range and units. The inflate methods create the layout and the
 * bind methods attach to a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to a deprecated overload that hands the layout id to
 * ViewDataBinding. The constructor only stores views found by a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allalio.dysport.R;

public abstract class FragmentMuscleInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView doseRange;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView muscleImage;

  @NonNull
  public final LinearLayout muscleInformation;

  @NonNull
  public final TextView muscleName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView units;

  /**
   * Receives the eight views already located by a subclass; because the fields are final, they are
   * fixed for the binding's whole life.
   */
  protected FragmentMuscleInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, TextView doseRange, ConstraintLayout header,
      ImageView muscleImage, LinearLayout muscleInformation, TextView muscleName, TextView title,
      TextView units) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.doseRange = doseRange;
    this.header = header;
    this.muscleImage = muscleImage;
    this.muscleInformation = muscleInformation;
    this.muscleName = muscleName;
    this.title = title;
    this.units = units;
  }

  @NonNull
  public static FragmentMuscleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMuscleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMuscleInformationBinding>inflateInternal(inflater, R.layout.fragment_muscle_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMuscleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMuscleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentMuscleInformationBinding>inflateInternal(inflater, R.layout.fragment_muscle_information, null, false, component);
  }

  public static FragmentMuscleInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMuscleInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the view is bound as fragment_muscle_information; the cast
    // expects the returned binding to be of this type.
    return (FragmentMuscleInformationBinding)bind(component, view, R.layout.fragment_muscle_information);
  }
}
