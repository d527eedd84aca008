/*
 * Connects PatientChoiceActivity's views to its fields and click handlers, and later disconnects
 * them. The constructor looks up each view under source, failing with the given description if it
 * is missing. It casts the four link labels into the activity's fields and attaches a
 * DebouncingOnClickListener that forwards to the matching handler. Adult and child each have an
 * image and a text view that call the same method. Every view given a listener is also kept in a
 * private field so that unbind can detach it, and unbind may run only once.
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

public class PatientChoiceActivity_ViewBinding implements Unbinder
{
  private PatientChoiceActivity target;

  /**
   * view2131230748 and the seven fields after it keep every view that received a listener. unbind
   * needs them because the target's own fields are cleared first, and four of these views have no
   * target field at all.
   */
  private View view2131230748;

  private View view2131230749;

  private View view2131230808;

  private View view2131230809;

  private View view2131231028;

  private View view2131230963;

  private View view2131230962;

  private View view2131230976;

  @UiThread
  public PatientChoiceActivity_ViewBinding(PatientChoiceActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView, or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientChoiceActivity_ViewBinding(final PatientChoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "field 'termsAndConditions' and method 'onTermsClicked'");
    // castView throws if the found view is not a TextView, so a layout change to another widget
    // type fails here rather than at first use.
    target.termsAndConditions = Utils.castView(view, R.id.terms_and_conditions, "field 'termsAndConditions'", TextView.class);
    view2131231028 = view;
    // ButterKnife's debouncing listener ignores a click arriving while another is still being
    // dispatched, so a rapid double tap does not run onTermsClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.prescribing_information, "field 'prescribingInfo' and method 'onPrescribingInformationClicked'");
    target.prescribingInfo = Utils.castView(view, R.id.prescribing_information, "field 'prescribingInfo'", TextView.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrescribingInformationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onPrivacyClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.safety_information, "field 'safetyInfo' and method 'onSafetyInformationClicked'");
    target.safetyInfo = Utils.castView(view, R.id.safety_information, "field 'safetyInfo'", TextView.class);
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSafetyInformationClicked();
      }
    });
    // Adult and child views only carry listeners and have no target field, so each is stored
    // solely in its own viewNNN field for unbind.
    view = Utils.findRequiredView(source, R.id.adult_patient_image, "method 'onAdultClicked'");
    view2131230748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.adult_patient_text, "method 'onAdultClicked'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdultClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.child_patient_image, "method 'onChildClicked'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.child_patient_text, "method 'onChildClicked'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientChoiceActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields so it stops referencing views of a layout that is being
    // released.
    target.termsAndConditions = null;
    target.prescribingInfo = null;
    target.privacyPolicy = null;
    target.safetyInfo = null;

    // Each anonymous listener captures target, so clearing it stops the views from keeping the
    // activity reachable.
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230748.setOnClickListener(null);
    view2131230748 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
  }
}
