/*
 * Binds the fragment's TouchImageView from the layout and releases it on unbind. A second unbind
 * throws, because the first one has already cleared the target.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalio.dysport.R;
import com.allalio.dysport.view.TouchImageView;

public class ZoomableImageFragment_ViewBinding implements Unbinder {
  private ZoomableImageFragment target;

  @UiThread
  public ZoomableImageFragment_ViewBinding(ZoomableImageFragment target, View source) {
    this.target = target;

    // Throws if image_holder is missing from the layout or is not a TouchImageView.
    target.touchImageView = Utils.findRequiredViewAsType(source, R.id.image_holder, "field 'touchImageView'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoomableImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchImageView = null;
  }
}
