/*
 * Immutable bundle of the patient information, the bottle prescriptions and the dose prescription,
 * with value-based equality over all three parts.
 */
package com.allalio.dysport.model;

import java.util.List;

final class AutoValue_Step1 extends Step1 {

  private final PatientInformations patientInformations;
  private final List<BottlePrescription> bottlePrescriptionList;
  private final DosesPrescription dosesPrescription;

  /**
   * The arguments are checked for null in order, and the NullPointerException names the first one
   * missing; the list is kept by reference and not copied.
   */
  AutoValue_Step1(
      PatientInformations patientInformations,
      List<BottlePrescription> bottlePrescriptionList,
      DosesPrescription dosesPrescription) {
    if (patientInformations == null) {
      throw new NullPointerException("Null patientInformations");
    }
    this.patientInformations = patientInformations;
    if (bottlePrescriptionList == null) {
      throw new NullPointerException("Null bottlePrescriptionList");
    }
    // Because the caller's list is kept, later changes to it show through
    // getBottlePrescriptionList and alter equals and hashCode, which matters if a Step1 sits in a
    // hash-based collection.
    this.bottlePrescriptionList = bottlePrescriptionList;
    if (dosesPrescription == null) {
      throw new NullPointerException("Null dosesPrescription");
    }
    this.dosesPrescription = dosesPrescription;
  }

  @Override
  public PatientInformations getPatientInformations() {
    return patientInformations;
  }

  @Override
  public List<BottlePrescription> getBottlePrescriptionList() {
    return bottlePrescriptionList;
  }

  @Override
  public DosesPrescription getDosesPrescription() {
    return dosesPrescription;
  }

  @Override
  public String toString() {
    return "Step1{"
        + "patientInformations=" + patientInformations + ", "
        + "bottlePrescriptionList=" + bottlePrescriptionList + ", "
        + "dosesPrescription=" + dosesPrescription
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Step1) {
      Step1 that = (Step1) o;
      // Equality delegates to each part's own equals, so for the list two Step1 objects match only
      // when their lists hold equal elements in the same order.
      return (this.patientInformations.equals(that.getPatientInformations()))
           && (this.bottlePrescriptionList.equals(that.getBottlePrescriptionList()))
           && (this.dosesPrescription.equals(that.getDosesPrescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= patientInformations.hashCode();
    h$ *= 1000003;
    h$ ^= bottlePrescriptionList.hashCode();
    h$ *= 1000003;
    h$ ^= dosesPrescription.hashCode();
    return h$;
  }

}
