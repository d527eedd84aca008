/*
 * Holds the data of the adult first step as one immutable value: patient information, bottle
 * prescriptions, muscle positions, the maximum injection values, and the upper and lower flags.
 * The constructor rejects null for each of the four reference arguments. The lists are stored as
 * given and not copied, so changing a list after construction changes this value as well. equals
 * and hashCode use the same six fields, so equal instances produce equal hashes.
 */
package com.allalio.dysport.model.doseadult;

import com.allalio.dysport.model.BottlePrescription;
import com.allalio.dysport.model.PatientInformations;

import java.util.List;

final class AutoValue_Step1Adult extends Step1Adult {

  private final PatientInformations patientInformations;

  private final List<BottlePrescription> bottlePrescriptionList;

  private final List<MusclePositionAdult> musclePositions;

  private final MaxInjectionValuesAdult maxInjectionValues;

  /**
   * upper and lower are independent; nothing here stops both being true or both false.
   */
  private final boolean upper;

  private final boolean lower;

  AutoValue_Step1Adult(
      PatientInformations patientInformations,
      List<BottlePrescription> bottlePrescriptionList,
      List<MusclePositionAdult> musclePositions,
      MaxInjectionValuesAdult maxInjectionValues,
      boolean upper,
      boolean lower) {
    // Arguments are checked in parameter order, and the message names the first null one, for
    // example "Null musclePositions".
    if (patientInformations == null) {
      throw new NullPointerException("Null patientInformations");
    }
    this.patientInformations = patientInformations;
    if (bottlePrescriptionList == null) {
      throw new NullPointerException("Null bottlePrescriptionList");
    }
    this.bottlePrescriptionList = bottlePrescriptionList;
    if (musclePositions == null) {
      throw new NullPointerException("Null musclePositions");
    }
    this.musclePositions = musclePositions;
    if (maxInjectionValues == null) {
      throw new NullPointerException("Null maxInjectionValues");
    }
    this.maxInjectionValues = maxInjectionValues;
    this.upper = upper;
    this.lower = lower;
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
  public List<MusclePositionAdult> getMusclePositions() {
    return musclePositions;
  }

  @Override
  public MaxInjectionValuesAdult getMaxInjectionValues() {
    return maxInjectionValues;
  }

  @Override
  public boolean getUpper() {
    return upper;
  }

  @Override
  public boolean getLower() {
    return lower;
  }

  @Override
  public String toString() {
    return "Step1Adult{"
        + "patientInformations=" + patientInformations + ", "
        + "bottlePrescriptionList=" + bottlePrescriptionList + ", "
        + "musclePositions=" + musclePositions + ", "
        + "maxInjectionValues=" + maxInjectionValues + ", "
        + "upper=" + upper + ", "
        + "lower=" + lower
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any Step1Adult, not only this class, and reads the other side through its
    // getters. The four reference fields are non-null after construction, so calling equals on
    // them cannot throw.
    if (o instanceof Step1Adult) {
      Step1Adult that = (Step1Adult) o;
      return (this.patientInformations.equals(that.getPatientInformations()))
           && (this.bottlePrescriptionList.equals(that.getBottlePrescriptionList()))
           && (this.musclePositions.equals(that.getMusclePositions()))
           && (this.maxInjectionValues.equals(that.getMaxInjectionValues()))
           && (this.upper == that.getUpper())
           && (this.lower == that.getLower());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 and then XOR in the field's hash, in the same order as
    // equals. Overflow simply wraps around. Booleans contribute 1231 or 1237, the same values
    // Boolean.hashCode uses, so the last step with lower true is h = h * 1000003 ^ 1231.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.patientInformations.hashCode();
    h$ *= 1000003;
    h$ ^= this.bottlePrescriptionList.hashCode();
    h$ *= 1000003;
    h$ ^= this.musclePositions.hashCode();
    h$ *= 1000003;
    h$ ^= this.maxInjectionValues.hashCode();
    h$ *= 1000003;
    h$ ^= this.upper ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.lower ? 1231 : 1237;
    return h$;
  }

}
