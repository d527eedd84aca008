/*
 * Connects PrescribingInformationActivity's pager and page label to its fields, and the share and
 * back buttons to sharePDF and onBackClicked through debouncing listeners. The two buttons are
 * remembered so that unbind can detach their listeners after clearing the activity's fields. A
 * second unbind throws.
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
import com.allalio.dysport.view.VerticalViewPager;

public class PrescribingInformationActivity_ViewBinding implements Unbinder
{
  private PrescribingInformationActivity target;

  private View view2131230780;

  private View view2131230763;

  @UiThread
  public PrescribingInformationActivity_ViewBinding(PrescribingInformationActivity target) {
    // Looks views up from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescribingInformationActivity_ViewBinding(final PrescribingInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a VerticalViewPager,
    // naming the field in the message.
    target.informationPager = Utils.findRequiredViewAsType(source, R.id.information_page, "field 'informationPager'", VerticalViewPager.class);
    target.pageSelected = Utils.findRequiredViewAsType(source, R.id.page_selected, "field 'pageSelected'", TextView.class);
    // The button has no target field, so view2131230780 is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.btn_share_pdf, "method 'sharePDF'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePDF();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescribingInformationActivity target = this.target;
    // Only one unbind is allowed; once target is null, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.informationPager = null;
    target.pageSelected = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
  }
}
