/*
 * Value holding a bottle volume and its list of BottleConcentration options in final fields, with
 * JSON keys "volume" and "concentration" and field-based equals, hashCode and toString.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_BottlePrescription extends BottlePrescription {

  private final int volume;

  private final List<BottleConcentration> concentration;

  $AutoValue_BottlePrescription(
      int volume,
      List<BottleConcentration> concentration) {
    this.volume = volume;
    if (concentration == null) {
      throw new NullPointerException("Null concentration");
    }
    this.concentration = concentration;
  }

  @SerializedName("volume")
  @Override
  public int getVolume() {
    return volume;
  }

  @SerializedName("concentration")
  @Override
  public List<BottleConcentration> getConcentration() {
    // Returns the very list the constructor received, with no copy, so changes made to it
    // elsewhere show through here and alter equals and hashCode; the constructor's null check lets
    // those methods use it unguarded.
    return concentration;
  }

  @Override
  public String toString() {
    return "BottlePrescription{"
        + "volume=" + volume + ", "
        + "concentration=" + concentration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BottlePrescription) {
      BottlePrescription that = (BottlePrescription) o;
      // List.equals compares elements in order, so the same concentrations listed in another order
      // make two prescriptions unequal.
      return this.volume == that.getVolume()
          && this.concentration.equals(that.getConcentration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= volume;
    h$ *= 1000003;
    h$ ^= concentration.hashCode();
    return h$;
  }

}
