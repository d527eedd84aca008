/*
 * Immutable record of a patient's name, weight, age and the side selection for the injection, with
 * value-based equals and hashCode over all four fields.
 */
package com.allalio.dysport.model;

final class AutoValue_PatientInformations extends PatientInformations {

  private final String name;
  private final int weight;
  private final int age;
  private final SideSelection injectionLocalization;

  /**
   * A null name or injectionLocalization throws NullPointerException naming that field; weight and
   * age take any int, including zero or negative values.
   */
  AutoValue_PatientInformations(
      String name,
      int weight,
      int age,
      SideSelection injectionLocalization) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.weight = weight;
    this.age = age;
    if (injectionLocalization == null) {
      throw new NullPointerException("Null injectionLocalization");
    }
    this.injectionLocalization = injectionLocalization;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getWeight() {
    return weight;
  }

  @Override
  public int getAge() {
    return age;
  }

  @Override
  public SideSelection getInjectionLocalization() {
    return injectionLocalization;
  }

  @Override
  public String toString() {
    return "PatientInformations{"
        + "name=" + name + ", "
        + "weight=" + weight + ", "
        + "age=" + age + ", "
        + "injectionLocalization=" + injectionLocalization
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PatientInformations) {
      PatientInformations that = (PatientInformations) o;
      // Comparison goes through the other object's getters, so it matches any PatientInformations
      // with the same four values; calling name.equals relies on the constructor's non-null check.
      return (this.name.equals(that.getName()))
           && (this.weight == that.getWeight())
           && (this.age == that.getAge())
           && (this.injectionLocalization.equals(that.getInjectionLocalization()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing the
    // field's hash, so field order counts and swapping the weight and age numbers generally gives
    // a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= weight;
    h$ *= 1000003;
    h$ ^= age;
    h$ *= 1000003;
    h$ ^= injectionLocalization.hashCode();
    return h$;
  }

}
