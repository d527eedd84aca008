/*
 * Immutable holder for the five Step4Part2 values: the constructor stores them and each getter
 * returns one unchanged. equals, hashCode and toString all work field by field over the same five
 * values, so two instances that are equal always hash alike.
 */
package com.allalio.dysport.model;

final class AutoValue_Step4Part2 extends Step4Part2 {

  private final double blueDilutionValue;

  private final double greenDilutionValue;

  private final int blueDilutionPosition;

  private final int greenDilutionPosition;

  private final int concentration;

  AutoValue_Step4Part2(
      double blueDilutionValue,
      double greenDilutionValue,
      int blueDilutionPosition,
      int greenDilutionPosition,
      int concentration) {
    this.blueDilutionValue = blueDilutionValue;
    this.greenDilutionValue = greenDilutionValue;
    this.blueDilutionPosition = blueDilutionPosition;
    this.greenDilutionPosition = greenDilutionPosition;
    this.concentration = concentration;
  }

  @Override
  public double getBlueDilutionValue() {
    return blueDilutionValue;
  }

  @Override
  public double getGreenDilutionValue() {
    return greenDilutionValue;
  }

  @Override
  public int getBlueDilutionPosition() {
    return blueDilutionPosition;
  }

  @Override
  public int getGreenDilutionPosition() {
    return greenDilutionPosition;
  }

  @Override
  public int getConcentration() {
    return concentration;
  }

  @Override
  public String toString() {
    return "Step4Part2{"
        + "blueDilutionValue=" + blueDilutionValue + ", "
        + "greenDilutionValue=" + greenDilutionValue + ", "
        + "blueDilutionPosition=" + blueDilutionPosition + ", "
        + "greenDilutionPosition=" + greenDilutionPosition + ", "
        + "concentration=" + concentration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any Step4Part2, not only this class, and reads the other side through its
    // getters.
    if (o instanceof Step4Part2) {
      Step4Part2 that = (Step4Part2) o;
      // Doubles are compared by their bit patterns, so two NaN values count as equal while 0.0 and
      // -0.0 do not; hashCode uses the same bits, which keeps the two methods consistent.
      return (Double.doubleToLongBits(this.blueDilutionValue) == Double.doubleToLongBits(that.getBlueDilutionValue()))
           && (Double.doubleToLongBits(this.greenDilutionValue) == Double.doubleToLongBits(that.getGreenDilutionValue()))
           && (this.blueDilutionPosition == that.getBlueDilutionPosition())
           && (this.greenDilutionPosition == that.getGreenDilutionPosition())
           && (this.concentration == that.getConcentration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field. A double is folded by XORing its
    // high 32 bits into its low bits, and the compound ^= keeps only the low 32 bits of that long.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(blueDilutionValue) >>> 32) ^ Double.doubleToLongBits(blueDilutionValue);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(greenDilutionValue) >>> 32) ^ Double.doubleToLongBits(greenDilutionValue);
    h$ *= 1000003;
    h$ ^= blueDilutionPosition;
    h$ *= 1000003;
    h$ ^= greenDilutionPosition;
    h$ *= 1000003;
    h$ ^= concentration;
    return h$;
  }

}
