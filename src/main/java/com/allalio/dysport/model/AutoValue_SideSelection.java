/*
 * Immutable pair of flags telling whether the left side, the right side, both or neither are
 * selected, compared and hashed by value.
 */
package com.allalio.dysport.model;

final class AutoValue_SideSelection extends SideSelection {

  private final boolean leftSelected;
  private final boolean rightSelected;

  /**
   * No rule ties the two flags together, so both false and both true are accepted.
   */
  AutoValue_SideSelection(
      boolean leftSelected,
      boolean rightSelected) {
    this.leftSelected = leftSelected;
    this.rightSelected = rightSelected;
  }

  @Override
  public boolean isLeftSelected() {
    return leftSelected;
  }

  @Override
  public boolean isRightSelected() {
    return rightSelected;
  }

  @Override
  public String toString() {
    return "SideSelection{"
        + "leftSelected=" + leftSelected + ", "
        + "rightSelected=" + rightSelected
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SideSelection) {
      SideSelection that = (SideSelection) o;
      return (this.leftSelected == that.isLeftSelected())
           && (this.rightSelected == that.isRightSelected());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag is
    // mixed in exactly as its boxed Boolean hash would be.
    h$ ^= leftSelected ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= rightSelected ? 1231 : 1237;
    return h$;
  }

}
