/*
 * Connects MesuringRuleView's ruler views and its three info buttons; ButterKnife.bind finds it by
 * name for MesuringRuleView and its subclasses MeasuringRuleChild and MeasuringRuleAdult.
 */
package com.allalio.dysport.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

/**
 * Keeps the target and the three clicked views so that unbind can clear the same fields and
 * listeners it set; a null target marks the binding as already cleared.
 */
public class MesuringRuleView_ViewBinding implements Unbinder {
  private MesuringRuleView target;

  private View btnInfoMinView;

  private View btnInfoRecommendedView;

  private View btnInfoMaxView;

  @UiThread
  public MesuringRuleView_ViewBinding(MesuringRuleView target) {
    // Passes the view itself as the source, so every id is searched for inside the view's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public MesuringRuleView_ViewBinding(final MesuringRuleView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not found, and the AsType calls also throw if the
    // view is of another type; the quoted string names the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_mesuring_rule, "field 'recyclerView'", RecyclerView.class);
    target.viewMaxRangeText = Utils.findRequiredViewAsType(source, R.id.text_max_range, "field 'viewMaxRangeText'", TextView.class);
    target.viewMaxRange = Utils.findRequiredView(source, R.id.max_text_holder, "field 'viewMaxRange'");
    target.viewRecommendedRange = Utils.findRequiredView(source, R.id.recommended_text_holder, "field 'viewRecommendedRange'");
    target.viewMinRange = Utils.findRequiredView(source, R.id.min_text_holder, "field 'viewMinRange'");
    view = Utils.findRequiredView(source, R.id.btn_info_min, "method 'onClickMinInfo'");
    btnInfoMinView = view;
    // The debouncing listener drops a repeated tap that comes before the earlier one has been
    // handled, so each accepted tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMinInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_recommended, "method 'onClickRecommendedInfo'");
    btnInfoRecommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecommendedInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_max, "method 'onClickMaxInfo'");
    btnInfoMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMaxInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MesuringRuleView target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so it no longer holds the ruler views after unbinding.
    target.recyclerView = null;
    target.viewMaxRangeText = null;
    target.viewMaxRange = null;
    target.viewRecommendedRange = null;
    target.viewMinRange = null;

    // Removing the listeners drops the anonymous listeners, which hold the target, from views that
    // may outlive it.
    btnInfoMinView.setOnClickListener(null);
    btnInfoMinView = null;
    btnInfoRecommendedView.setOnClickListener(null);
    btnInfoRecommendedView = null;
    btnInfoMaxView.setOnClickListener(null);
    btnInfoMaxView = null;
  }
}
