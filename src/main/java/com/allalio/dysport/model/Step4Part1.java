/*
 * Immutable counts of blue and green selections, built through create.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Step4Part1 {

  public static Step4Part1 create(int nbBlueSelected, int nbGreenSelected) {
    return new AutoValue_Step4Part1(nbBlueSelected, nbGreenSelected);
  }

  public abstract int getNbBlueSelected();

  public abstract int getNbGreenSelected();
}
