/*
 * Immutable patient record holding a name, age, weight and injection side selection. It is built
 * only through create, whose parameter order is name, weight, age, side.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PatientInformations {

  public static PatientInformations create(String name, int weight, int age, SideSelection injectionLocalization) {
    return new AutoValue_PatientInformations(name, weight, age, injectionLocalization);
  }

  public abstract String getName();
  public abstract int getAge();
  public abstract int getWeight();
  public abstract SideSelection getInjectionLocalization();
}
