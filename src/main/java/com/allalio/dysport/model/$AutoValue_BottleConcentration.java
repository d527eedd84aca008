/*
 * Value pairing a concentration number with a recommended flag, stored in final fields;
 * @SerializedName on the getters gives the JSON keys "value" and "isRecommanded", and equals,
 * hashCode and toString depend only on these two fields.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BottleConcentration extends BottleConcentration {

  private final double value;

  private final boolean recommanded;

  $AutoValue_BottleConcentration(
      double value,
      boolean recommanded) {
    this.value = value;
    this.recommanded = recommanded;
  }

  @SerializedName("value")
  @Override
  public double getValue() {
    return value;
  }

  @SerializedName("isRecommanded")
  @Override
  public boolean isRecommanded() {
    return recommanded;
  }

  @Override
  public String toString() {
    return "BottleConcentration{"
        + "value=" + value + ", "
        + "recommanded=" + recommanded
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BottleConcentration) {
      BottleConcentration that = (BottleConcentration) o;
      // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, the same rule as
      // Double.equals, which keeps equals in step with hashCode.
      return Double.doubleToLongBits(this.value) == Double.doubleToLongBits(that.getValue())
          && this.recommanded == that.isRecommanded();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit pattern into an int by XORing its halves, as Double.hashCode does; 1231 and
    // 1237 below are Boolean.hashCode's values.
    h$ ^= (int) ((Double.doubleToLongBits(value) >>> 32) ^ Double.doubleToLongBits(value));
    h$ *= 1000003;
    h$ ^= recommanded ? 1231 : 1237;
    return h$;
  }

}
