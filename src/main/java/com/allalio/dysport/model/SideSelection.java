/*
 * Immutable pair of independent left and right flags; both may be true, or both false.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SideSelection {

  public static SideSelection create(boolean isLeftSelected, boolean isRightSelected) {
    return new AutoValue_SideSelection(isLeftSelected, isRightSelected);
  }

  public abstract boolean isLeftSelected();

  public abstract boolean isRightSelected();
}
