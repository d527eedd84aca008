package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PatientInformations {

  /**
   * Age and weight are plain ints, so no range is checked here.
   */
  public static PatientInformations create(String name, int age, int weight, SideSelection injectionLocalization) {
    return new AutoValue_PatientInformations(name, age, weight, injectionLocalization);
  }

  public abstract String getName();
  public abstract int getAge();
  public abstract int getWeight();
  public abstract SideSelection getInjectionLocalization();
}
