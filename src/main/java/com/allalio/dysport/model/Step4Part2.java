/*
 * Immutable result holding the blue and green dilution values, their chosen positions and the
 * chosen concentration.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Step4Part2 {

  /**
   * The current dilutions become the getBlueDilutionValue and getGreenDilutionValue results, while
   * the chosen ints become the two positions and the concentration, in that argument order.
   */
  public static Step4Part2 create(
      double currentBlueDilution,
      double currentGreenDilution,
      int chosenBlueDilution,
      int chosenGreenDilution,
      int chosenConcentration) {
    return new AutoValue_Step4Part2(
        currentBlueDilution,
        currentGreenDilution,
        chosenBlueDilution,
        chosenGreenDilution,
        chosenConcentration);
  }

  public abstract double getBlueDilutionValue();

  public abstract double getGreenDilutionValue();

  public abstract int getBlueDilutionPosition();

  public abstract int getGreenDilutionPosition();

  public abstract int getConcentration();
}
