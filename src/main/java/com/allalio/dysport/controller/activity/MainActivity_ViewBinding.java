/*
 * Connects MainActivity's annotated view fields and click methods to the views under a given root,
 * and undoes this in unbind. The constructor looks up each id, fails when a required view is
 * absent, casts the typed fields, and installs debouncing click listeners that call the activity's
 * handlers. It keeps each clicked view in a field of its own so that unbind can remove the
 * listeners after it has set the activity's fields to null.
 */
package com.allalio.dysport.controller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;
import com.allalio.dysport.view.SelectNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  private View btnNextView;

  private View btnNewSimulationView;

  private View btnStep1View;

  private View btnStep2View;

  private View btnStep3View;

  private View btnStep4View;

  private View btnStep5View;

  /**
   * Uses the window's decor view as the root, so any id in the activity's layout can be found.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted text names the field in that
    // error.
    target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.selectNavigationview = Utils.findRequiredViewAsType(source, R.id.select_navigationview, "field 'selectNavigationview'", SelectNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layoutBtnNext = Utils.findRequiredView(source, R.id.layout_btn_next, "field 'layoutBtnNext'");
    // btn_next backs both a field and a click method, so it is found once, cast for the field, and
    // kept in btnNextView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClickNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_simulation, "field 'btnNewSimulation' and method 'onClickNewSimulation'");
    target.btnNewSimulation = Utils.castView(view, R.id.btn_new_simulation, "field 'btnNewSimulation'", Button.class);
    btnNewSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewSimulation();
      }
    });
    target.spaceBtn = Utils.findRequiredView(source, R.id.space_btn, "field 'spaceBtn'");
    target.layoutImageParallax = Utils.findRequiredView(source, R.id.layout_image_parallax, "field 'layoutImageParallax'");
    target.imageParallax = Utils.findRequiredViewAsType(source, R.id.image_parallax, "field 'imageParallax'", ImageView.class);
    target.textStepToCheck1 = Utils.findRequiredViewAsType(source, R.id.text_step_to_check_1, "field 'textStepToCheck1'", TextView.class);
    target.textStepToCheck2 = Utils.findRequiredViewAsType(source, R.id.text_step_to_check_2, "field 'textStepToCheck2'", TextView.class);
    target.textStepToCheck3 = Utils.findRequiredViewAsType(source, R.id.text_step_to_check_3, "field 'textStepToCheck3'", TextView.class);
    target.textStepToCheck4 = Utils.findRequiredViewAsType(source, R.id.text_step_to_check_4, "field 'textStepToCheck4'", TextView.class);
    // The five tab buttons get no field, only the shared onClickTab handler, which receives the
    // clicked view and tells the tabs apart by id.
    view = Utils.findRequiredView(source, R.id.btn_step_1, "method 'onClickTab'");
    btnStep1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_2, "method 'onClickTab'");
    btnStep2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_3, "method 'onClickTab'");
    btnStep3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_4, "method 'onClickTab'");
    btnStep4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_step_5, "method 'onClickTab'");
    btnStep5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTab(p0);
      }
    });
  }

  /**
   * Sets every bound field of the activity to null and removes every listener; the activity's view
   * fields must not be used afterwards. target is cleared before anything else, so a repeat call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.selectNavigationview = null;
    target.viewPager = null;
    target.layoutBtnNext = null;
    target.btnNext = null;
    target.btnNewSimulation = null;
    target.spaceBtn = null;
    target.layoutImageParallax = null;
    target.imageParallax = null;
    target.textStepToCheck1 = null;
    target.textStepToCheck2 = null;
    target.textStepToCheck3 = null;
    target.textStepToCheck4 = null;

    // Listeners are removed through the views kept here, because the activity's button fields are
    // already null at this point.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnNewSimulationView.setOnClickListener(null);
    btnNewSimulationView = null;
    btnStep1View.setOnClickListener(null);
    btnStep1View = null;
    btnStep2View.setOnClickListener(null);
    btnStep2View = null;
    btnStep3View.setOnClickListener(null);
    btnStep3View = null;
    btnStep4View.setOnClickListener(null);
    btnStep4View = null;
    btnStep5View.setOnClickListener(null);
    btnStep5View = null;
  }
}
