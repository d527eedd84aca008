/*
 * Immutable value holding two counts, nbBlueSelected and nbGreenSelected, compared and hashed by
 * value.
 */
package com.allalio.dysport.model;

final class AutoValue_Step4Part1 extends Step4Part1 {

  private final int nbBlueSelected;
  private final int nbGreenSelected;

  /**
   * The counts are stored without range checks, so negative values are kept as given.
   */
  AutoValue_Step4Part1(
      int nbBlueSelected,
      int nbGreenSelected) {
    this.nbBlueSelected = nbBlueSelected;
    this.nbGreenSelected = nbGreenSelected;
  }

  @Override
  public int getNbBlueSelected() {
    return nbBlueSelected;
  }

  @Override
  public int getNbGreenSelected() {
    return nbGreenSelected;
  }

  @Override
  public String toString() {
    return "Step4Part1{"
        + "nbBlueSelected=" + nbBlueSelected + ", "
        + "nbGreenSelected=" + nbGreenSelected
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Step4Part1) {
      Step4Part1 that = (Step4Part1) o;
      return (this.nbBlueSelected == that.getNbBlueSelected())
           && (this.nbGreenSelected == that.getNbGreenSelected());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For counts 1 and 2 the hash is ((1000003 ^ 1) * 1000003) ^ 2, with the multiplication
    // wrapping on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= nbBlueSelected;
    h$ *= 1000003;
    h$ ^= nbGreenSelected;
    return h$;
  }

}
