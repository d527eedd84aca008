/*
 * Butter Knife binding for LoginActivity. The constructor looks up the content layout, the scroll
 * view and the password field and assigns them to the activity's fields. It then wires the OK,
 * cancel and forgot-password buttons to their handlers through debounced click listeners, keeping
 * each button in a field. unbind nulls the activity fields, detaches each listener and can run
 * only once.
 */
package com.allalio.dysport.controller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f080039;

  private View view7f08002c;

  private View view7f080030;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so it must run after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not of the requested class. The description string names
    // the field in that error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    // The button is kept so unbind can remove its listener later; the activity holds no reference
    // to it.
    view7f080039 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run onClickOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view7f08002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "method 'onClickBtnForgetPassword'");
    view7f080030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws rather than touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.scrollview = null;
    target.editTextPassword = null;

    // Removing each listener breaks the link from the button back to the activity, and nulling the
    // field drops the binding's own reference.
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
    view7f08002c.setOnClickListener(null);
    view7f08002c = null;
    view7f080030.setOnClickListener(null);
    view7f080030 = null;
  }
}
