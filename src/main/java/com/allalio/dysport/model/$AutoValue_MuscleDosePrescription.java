/*
 * Pair of dose ranges for one muscle group, one for unilateral and one for bilateral treatment,
 * each a MinMaxDosePrescription under JSON keys "unilateral" and "bilateral". Unlike the muscle
 * entries of DosesPrescription, both ranges here are required.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MuscleDosePrescription extends MuscleDosePrescription {

  private final MinMaxDosePrescription unilateral;

  private final MinMaxDosePrescription bilateral;

  $AutoValue_MuscleDosePrescription(
      MinMaxDosePrescription unilateral,
      MinMaxDosePrescription bilateral) {
    // The checks run in field order, so when both are missing the exception names unilateral
    // first.
    if (unilateral == null) {
      throw new NullPointerException("Null unilateral");
    }
    this.unilateral = unilateral;
    if (bilateral == null) {
      throw new NullPointerException("Null bilateral");
    }
    this.bilateral = bilateral;
  }

  @SerializedName("unilateral")
  @Override
  public MinMaxDosePrescription getUnilateral() {
    return unilateral;
  }

  @SerializedName("bilateral")
  @Override
  public MinMaxDosePrescription getBilateral() {
    return bilateral;
  }

  @Override
  public String toString() {
    return "MuscleDosePrescription{"
        + "unilateral=" + unilateral + ", "
        + "bilateral=" + bilateral
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MuscleDosePrescription) {
      MuscleDosePrescription that = (MuscleDosePrescription) o;
      // Delegates to MinMaxDosePrescription.equals, so two prescriptions match when both ranges
      // have equal min and max.
      return this.unilateral.equals(that.getUnilateral())
          && this.bilateral.equals(that.getBilateral());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= unilateral.hashCode();
    h$ *= 1000003;
    h$ ^= bilateral.hashCode();
    return h$;
  }

}
