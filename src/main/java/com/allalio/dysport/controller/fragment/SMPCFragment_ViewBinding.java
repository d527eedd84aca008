/*
 * Binds the fragment's single image view from the inflated layout and clears it on unbind, which
 * throws if called a second time.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class SMPCFragment_ViewBinding implements Unbinder {
  private SMPCFragment target;

  @UiThread
  public SMPCFragment_ViewBinding(SMPCFragment target, View source) {
    this.target = target;

    // Throws if image_smpc is missing or is not an ImageView.
    target.imageSMPC = Utils.findRequiredViewAsType(source, R.id.image_smpc, "field 'imageSMPC'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMPCFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSMPC = null;
  }
}
