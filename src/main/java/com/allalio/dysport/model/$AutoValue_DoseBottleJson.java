/*
 * Root value holding a list of bottle prescriptions and a map from string keys to
 * DosesPrescription, read from JSON keys "bottles" and "doses". Both fields are required, and
 * equals and hashCode delegate to List and Map content.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

abstract class $AutoValue_DoseBottleJson extends DoseBottleJson {

  private final List<BottlePrescription> bottles;

  private final Map<String,DosesPrescription> dosesPrescriptionMap;

  $AutoValue_DoseBottleJson(
      List<BottlePrescription> bottles,
      Map<String,DosesPrescription> dosesPrescriptionMap) {
    // Each check throws NullPointerException naming the missing field, so a half-built value never
    // exists and later calls need no null guards.
    if (bottles == null) {
      throw new NullPointerException("Null bottles");
    }
    this.bottles = bottles;
    if (dosesPrescriptionMap == null) {
      throw new NullPointerException("Null dosesPrescriptionMap");
    }
    this.dosesPrescriptionMap = dosesPrescriptionMap;
  }

  @SerializedName("bottles")
  @Override
  public List<BottlePrescription> getBottles() {
    return bottles;
  }

  /**
   * The JSON key "doses" differs from the property name, so only this annotation links the two.
   */
  @SerializedName("doses")
  @Override
  public Map<String,DosesPrescription> getDosesPrescriptionMap() {
    return dosesPrescriptionMap;
  }

  @Override
  public String toString() {
    return "DoseBottleJson{"
        + "bottles=" + bottles + ", "
        + "dosesPrescriptionMap=" + dosesPrescriptionMap
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DoseBottleJson) {
      DoseBottleJson that = (DoseBottleJson) o;
      // Map.equals ignores entry order but needs equal key sets and an equal value for each key.
      return this.bottles.equals(that.getBottles())
          && this.dosesPrescriptionMap.equals(that.getDosesPrescriptionMap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= bottles.hashCode();
    h$ *= 1000003;
    h$ ^= dosesPrescriptionMap.hashCode();
    return h$;
  }

}
