/*
 * Connects SMPCActivity's vertical pager to its viewPager field and clears it again in unbind,
 * which can run only once.
 */
package com.allalio.dysport.controller.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalio.dysport.R;
import com.allalio.dysport.view.VerticalViewPager;

public class SMPCActivity_ViewBinding implements Unbinder
{
  private SMPCActivity target;

  @UiThread
  public SMPCActivity_ViewBinding(SMPCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMPCActivity_ViewBinding(SMPCActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a VerticalViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMPCActivity target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
