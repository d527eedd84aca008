/*
 * Binds CheckButton's three views by id and routes clicks on the check layout to onClickButton;
 * unbind clears those fields and the click listener. A missing view makes construction fail with a
 * message naming the field.
 */
package com.allalio.dysport.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class CheckButton_ViewBinding implements Unbinder {
  private CheckButton target;

  private View layoutCheckButtonView;

  @UiThread
  public CheckButton_ViewBinding(CheckButton target) {
    // The button itself is the root that is searched for its views.
    this(target, target);
  }

  @UiThread
  public CheckButton_ViewBinding(final CheckButton target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_check_button, "field 'layoutCheckButton' and method 'onClickButton'");
    target.layoutCheckButton = Utils.castView(view, R.id.layout_check_button, "field 'layoutCheckButton'", LinearLayout.class);
    layoutCheckButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap toggles the button only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton();
      }
    });
    target.textCheckButton = Utils.findRequiredViewAsType(source, R.id.text_check_button, "field 'textCheckButton'", TextView.class);
    target.textButton = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'textButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckButton target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCheckButton = null;
    target.textCheckButton = null;
    target.textButton = null;

    // Clearing the listener drops its reference to the target.
    layoutCheckButtonView.setOnClickListener(null);
    layoutCheckButtonView = null;
  }
}
