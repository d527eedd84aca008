/*
 * Describes one muscle by a name and three int dose figures, read from the JSON keys name, min,
 * max and max_limit. Only the name is checked for null. The constructor does not compare minDose
 * against maxDose or maxLimit, so the three are stored in whatever order they arrive. Equality and
 * hashing cover all four fields.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MuscleAdult extends MuscleAdult {

  private final String name;

  private final int minDose;

  private final int maxDose;

  private final int maxLimit;

  $AutoValue_MuscleAdult(
      String name,
      int minDose,
      int maxDose,
      int maxLimit) {
    // A reader given an object without "name" passes its default name, which starts as null, so
    // construction fails here with NullPointerException.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.minDose = minDose;
    this.maxDose = maxDose;
    this.maxLimit = maxLimit;
  }

  @SerializedName(value= "name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName(value= "min")
  @Override
  public int getMinDose() {
    return minDose;
  }

  @SerializedName(value= "max")
  @Override
  public int getMaxDose() {
    return maxDose;
  }

  /**
   * Serialized as "max_limit" with an underscore, unlike the other keys; the adapter uses the same
   * literal.
   */
  @SerializedName(value= "max_limit")
  @Override
  public int getMaxLimit() {
    return maxLimit;
  }

  @Override
  public String toString() {
    return "MuscleAdult{"
        + "name=" + name + ", "
        + "minDose=" + minDose + ", "
        + "maxDose=" + maxDose + ", "
        + "maxLimit=" + maxLimit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MuscleAdult) {
      MuscleAdult that = (MuscleAdult) o;
      return (this.name.equals(that.getName()))
           && (this.minDose == that.getMinDose())
           && (this.maxDose == that.getMaxDose())
           && (this.maxLimit == that.getMaxLimit());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= minDose;
    h$ *= 1000003;
    h$ ^= maxDose;
    h$ *= 1000003;
    h$ ^= maxLimit;
    return h$;
  }

}
