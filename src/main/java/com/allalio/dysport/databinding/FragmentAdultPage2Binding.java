/*
 * Typed view handles for the fragment_adult_page_2 layout, built on ViewDataBinding. The inflate
 * methods create that layout and the bind methods attach to a view already inflated from it. Each
 * overload without a component passes DataBindingUtil's default component to a deprecated
 * overload, which hands the layout id to ViewDataBinding. The constructor only stores the five
 * views it is given, so a subclass must locate them in the layout and pass them in.
 */
package com.allalio.dysport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.R;

public abstract class FragmentAdultPage2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout maximumDoses;

  @NonNull
  public final RecyclerView musclesRecycler;

  @NonNull
  public final TextView textMaximumDose;

  @NonNull
  public final FrameLayout title;

  @NonNull
  public final TextView upperLowerLimbs;

  /**
   * Receives views already located by a subclass; the fields are final, so a binding keeps the
   * same five views for its whole life.
   */
  protected FragmentAdultPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout maximumDoses, RecyclerView musclesRecycler, TextView textMaximumDose,
      FrameLayout title, TextView upperLowerLimbs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maximumDoses = maximumDoses;
    this.musclesRecycler = musclesRecycler;
    this.textMaximumDose = textMaximumDose;
    this.title = title;
    this.upperLowerLimbs = upperLowerLimbs;
  }

  @NonNull
  public static FragmentAdultPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdultPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAdultPage2Binding>inflateInternal(inflater, R.layout.fragment_adult_page_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdultPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdultPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentAdultPage2Binding>inflateInternal(inflater, R.layout.fragment_adult_page_2, null, false, component);
  }

  public static FragmentAdultPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdultPage2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the view is bound as fragment_adult_page_2; the cast expects the
    // returned binding to be of this type.
    return (FragmentAdultPage2Binding)bind(component, view, R.layout.fragment_adult_page_2);
  }
}
