/*
 * Holds the three parts of an adult dose document: a bottle list, one set of maximum injection
 * values and a list of muscle positions. Each part sits in a final field. The constructor rejects
 * any null part, and the getters expose each part under its JSON key. equals, hashCode and
 * toString all walk the same three fields in the same order, so equal objects hash alike.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.annotations.SerializedName;
import com.allalio.dysport.model.BottlePrescription;

import java.util.List;

abstract class $AutoValue_DoseBottleAdultJson extends DoseBottleAdultJson {

  private final List<BottlePrescription> bottles;

  private final MaxInjectionValuesAdult maxInjectionValues;

  private final List<MusclePositionAdult> musclePositions;

  $AutoValue_DoseBottleAdultJson(
      List<BottlePrescription> bottles,
      MaxInjectionValuesAdult maxInjectionValues,
      List<MusclePositionAdult> musclePositions) {
    // Null checks run in parameter order, so when several parts are missing the message names the
    // first one. A JSON reader that finds a key absent and has no default for it ends up failing
    // here.
    if (bottles == null) {
      throw new NullPointerException("Null bottles");
    }
    this.bottles = bottles;
    if (maxInjectionValues == null) {
      throw new NullPointerException("Null maxInjectionValues");
    }
    this.maxInjectionValues = maxInjectionValues;
    if (musclePositions == null) {
      throw new NullPointerException("Null musclePositions");
    }
    this.musclePositions = musclePositions;
  }

  @SerializedName(value= "bottles")
  @Override
  public List<BottlePrescription> getBottles() {
    return bottles;
  }

  @SerializedName(value= "maxInjectionValues")
  @Override
  public MaxInjectionValuesAdult getMaxInjectionValues() {
    return maxInjectionValues;
  }

  /**
   * The JSON key is "positions", not the getter's name. The adapter in
   * AutoValue_DoseBottleAdultJson writes and reads that same literal key, so the two must change
   * together.
   */
  @SerializedName(value= "positions")
  @Override
  public List<MusclePositionAdult> getMusclePositions() {
    return musclePositions;
  }

  @Override
  public String toString() {
    return "DoseBottleAdultJson{"
        + "bottles=" + bottles + ", "
        + "maxInjectionValues=" + maxInjectionValues + ", "
        + "musclePositions=" + musclePositions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DoseBottleAdultJson) {
      DoseBottleAdultJson that = (DoseBottleAdultJson) o;
      // Compares through the other object's getters, so any DoseBottleAdultJson subclass with
      // equal parts matches. The lists compare element by element, in order.
      return (this.bottles.equals(that.getBottles()))
           && (this.maxInjectionValues.equals(that.getMaxInjectionValues()))
           && (this.musclePositions.equals(that.getMusclePositions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= bottles.hashCode();
    h$ *= 1000003;
    h$ ^= maxInjectionValues.hashCode();
    h$ *= 1000003;
    h$ ^= musclePositions.hashCode();
    return h$;
  }

}
