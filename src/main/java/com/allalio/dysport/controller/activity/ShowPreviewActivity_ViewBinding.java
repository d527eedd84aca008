/*
 * Connects ShowPreviewActivity's WebView, progress view and save button to its fields. It also
 * routes the save and back buttons to onClickSavePDF and onClickBack through debouncing listeners.
 * unbind clears the fields and detaches both listeners, and throws if called twice.
 */
package com.allalio.dysport.controller.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class ShowPreviewActivity_ViewBinding implements Unbinder
{
  private ShowPreviewActivity target;

  private View view2131230779;

  private View view2131230763;

  @UiThread
  public ShowPreviewActivity_ViewBinding(ShowPreviewActivity target) {
    // Uses the decor view as the root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPreviewActivity_ViewBinding(final ShowPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // progressView is a plain View, so it needs no cast, only the required-view check.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'");
    // The save button is both a target field and a click source, so it is stored in btnSavePdf and
    // in view2131230779.
    view = Utils.findRequiredView(source, R.id.btn_save_pdf, "field 'btnSavePdf' and method 'onClickSavePDF'");
    target.btnSavePdf = view;
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavePDF();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPreviewActivity target = this.target;
    // Guards against a second unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressView = null;
    target.btnSavePdf = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
  }
}
