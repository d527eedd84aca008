/*
 * Result of the dose step: the selected dose, its maximum, and whether the minimum dosage was
 * chosen. The constructor takes maxDose before selectedDose, and its flag argument always replaces
 * the field's false initializer.
 */
package com.allalio.dysport.model;

public class Step3Result {
  private int selectedDose;
  private int maxDose;
  private boolean minimumDosageSelected = false;

  public Step3Result(int maxDose, int selectedDose, boolean minimumDosageSelected) {
    this.maxDose = maxDose;
    this.selectedDose = selectedDose;
    this.minimumDosageSelected = minimumDosageSelected;
  }

  public int getSelectedDose() {
    return selectedDose;
  }

  public int getMaxDose() {
    return maxDose;
  }

  public boolean isMinimumDosageSelected() {
    return minimumDosageSelected;
  }
}
