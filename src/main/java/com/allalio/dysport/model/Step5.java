/*
 * Mutable record of the chosen syringe size and the number of syringes needed. The constructor
 * takes the count first and the size second, and the setters can change either value afterwards.
 */
package com.allalio.dysport.model;

public class Step5 {
  private int syringeSizeChosen;
  private int numberOfSyringesNeeded;

  public Step5(int numberOfSyringesNeeded, int syringeSizeChosen) {
    this.numberOfSyringesNeeded = numberOfSyringesNeeded;
    this.syringeSizeChosen = syringeSizeChosen;
  }

  public int getSyringeSizeChosen() {
    return syringeSizeChosen;
  }

  public int getNumberOfSyringesNeeded() {
    return numberOfSyringesNeeded;
  }

  public void setSyringeSizeChosen(int syringeSixeChosen) {
    this.syringeSizeChosen = syringeSixeChosen;
  }

  public void setNumberOfSyringesNeeded(int numberOfSyringesNeeded) {
    this.numberOfSyringesNeeded = numberOfSyringesNeeded;
  }
}
