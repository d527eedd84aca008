/*
 * Pair of int doses, min and max, read from JSON keys "min" and "max", with equals and hashCode
 * over both fields.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MinMaxDosePrescription extends MinMaxDosePrescription {

  private final int min;

  private final int max;

  $AutoValue_MinMaxDosePrescription(
      int min,
      int max) {
    this.min = min;
    this.max = max;
  }

  @SerializedName("min")
  @Override
  public int getMin() {
    return min;
  }

  @SerializedName("max")
  @Override
  public int getMax() {
    return max;
  }

  @Override
  public String toString() {
    return "MinMaxDosePrescription{"
        + "min=" + min + ", "
        + "max=" + max
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MinMaxDosePrescription) {
      MinMaxDosePrescription that = (MinMaxDosePrescription) o;
      return this.min == that.getMin()
          && this.max == that.getMax();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked case: min 0 and max 0 give 1 * 1000003 = 1000003, then 1000003 * 1000003 =
    // 1000006000009, which wraps as an int to -721379959, the final hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= min;
    h$ *= 1000003;
    h$ ^= max;
    return h$;
  }

}
