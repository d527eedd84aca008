/*
 * Holds three int maximums keyed upper, lower and both, with value equality. Being primitives,
 * they need no null checks and take any int, including zero or negatives.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MaxInjectionValuesAdult extends MaxInjectionValuesAdult {

  private final int upperMax;

  private final int lowerMax;

  private final int bothMax;

  $AutoValue_MaxInjectionValuesAdult(
      int upperMax,
      int lowerMax,
      int bothMax) {
    this.upperMax = upperMax;
    this.lowerMax = lowerMax;
    this.bothMax = bothMax;
  }

  @SerializedName(value= "upper")
  @Override
  public int getUpperMax() {
    return upperMax;
  }

  @SerializedName(value= "lower")
  @Override
  public int getLowerMax() {
    return lowerMax;
  }

  @SerializedName(value= "both")
  @Override
  public int getBothMax() {
    return bothMax;
  }

  @Override
  public String toString() {
    return "MaxInjectionValuesAdult{"
        + "upperMax=" + upperMax + ", "
        + "lowerMax=" + lowerMax + ", "
        + "bothMax=" + bothMax
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MaxInjectionValuesAdult) {
      MaxInjectionValuesAdult that = (MaxInjectionValuesAdult) o;
      return (this.upperMax == that.getUpperMax())
           && (this.lowerMax == that.getLowerMax())
           && (this.bothMax == that.getBothMax());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1, then for each field in turn multiplies by 1000003 and XORs in the field,
    // letting the int wrap on overflow. With upperMax 5, the first two steps give 1000003 ^ 5 =
    // 1000006. Field order matters and must match the order used in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= upperMax;
    h$ *= 1000003;
    h$ ^= lowerMax;
    h$ *= 1000003;
    h$ ^= bothMax;
    return h$;
  }

}
