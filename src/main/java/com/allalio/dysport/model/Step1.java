/*
 * Immutable bundle of the patient information, the bottle list and the dose prescription, gathered
 * for the first step and stored in DySportModel.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class Step1 {

  public static Step1 create(PatientInformations patientInformations, List<BottlePrescription> bottlePrescriptionList, DosesPrescription dosesPrescriptions) {
    return new AutoValue_Step1(patientInformations, bottlePrescriptionList, dosesPrescriptions);
  }

  public abstract PatientInformations getPatientInformations();
  public abstract List<BottlePrescription> getBottlePrescriptionList();
  public abstract DosesPrescription getDosesPrescription();
}
