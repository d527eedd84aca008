/*
 * Butter Knife binding for DisclaimerActivity. It finds the prescribing-information TextView,
 * stores it in the activity's field, and wires debounced clicks on that view and on the start
 * button to the matching handlers. unbind reverses all of this exactly once.
 */
package com.allalio.dysport.controller.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  private View view7f08003d;

  private View view7f0800f2;

  @UiThread
  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; a view that cannot be found makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as both the bound field and a click target. The description string is used
    // only in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.prescribing_information, "field 'prescribingInformation' and method 'onPrescribingInformationClicked'");
    target.prescribingInformation = Utils.castView(view, R.id.prescribing_information, "field 'prescribingInformation'", TextView.class);
    view7f0800f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrescribingInformationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClickStart'");
    view7f08003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisclaimerActivity target = this.target;
    // target is cleared first, so a second unbind call fails fast instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prescribingInformation = null;

    // Detaching the listeners drops the views' references to the activity.
    view7f0800f2.setOnClickListener(null);
    view7f0800f2 = null;
    view7f08003d.setOnClickListener(null);
    view7f08003d = null;
  }
}
