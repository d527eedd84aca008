/*
 * Serializable selection of one muscle on one side, carrying a dose that stays null until one is
 * chosen and optional adult-profile data. ComparatorByEnumList orders muscles by where their enum
 * sits in a supplied list, and places the two sides of the same muscle next to each other.
 */
package com.allalio.dysport.model;

import com.allalio.dysport.model.doseadult.MuscleAdult;
import com.allalio.dysport.model.enums.EnumMuscle;
import com.allalio.dysport.model.enums.EnumSide;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * Class representing a muscle with its name, its side (left or right) and its selected dose
 */
public class Muscle implements Serializable {
  private EnumMuscle enumMuscle;
  private EnumSide enumSide;
  private Integer selectedDoseValue; // value of the selected dose, null = no dose
  // yet
  private MuscleAdult adultMuscle;

  /**
   * This constructor leaves adultMuscle null, so getAdultMuscle returns null for muscles built
   * this way.
   */
  public Muscle(EnumMuscle enumMuscle, EnumSide enumSide) {
    this.enumMuscle = enumMuscle;
    this.enumSide = enumSide;
  }

  public Muscle(EnumMuscle enumMuscle, EnumSide enumSide, MuscleAdult adultMuscle) {
    this.enumMuscle = enumMuscle;
    this.enumSide = enumSide;
    this.adultMuscle = adultMuscle;
  }

  public EnumMuscle getEnumMuscle() {
    return enumMuscle;
  }

  public EnumSide getEnumSide() {
    return enumSide;
  }

  public Integer getSelectedDoseValue() {
    return selectedDoseValue;
  }

  public void setSelectedDoseValue(Integer selectedDoseValue) {
    this.selectedDoseValue = selectedDoseValue;
  }

  public MuscleAdult getAdultMuscle() {
    return adultMuscle;
  }

  public static class ComparatorByEnumList implements Comparator<Muscle> {
    private List<EnumMuscle> enumList;

    public ComparatorByEnumList(List<EnumMuscle> enumMuscleList) {
      enumList = enumMuscleList;
    }

    /**
     * A null muscle, or one without an enum, sorts before the other argument.
     */
    @Override public int compare(Muscle first, Muscle second) {
      if (first == null || first.enumMuscle == null) {
        return -1;
      }
      if (second == null || second.enumMuscle == null) {
        return 1;
      }

      EnumMuscle firstEnumMuscle = first.enumMuscle;
      EnumMuscle secondEnumMuscle = second.enumMuscle;
      // The sort key is twice the list index, plus one for RIGHT, so left comes before right
      // within one muscle. With the list [A, B], A-left gets 0, A-right 1, B-left 2 and B-right 3.
      // A muscle missing from the list gets index -1, giving a key of -2 or -1, so it sorts before
      // every listed muscle.
      int firstMuscleIdInArrayList = enumList.indexOf(firstEnumMuscle) * 2;
      if (first.enumSide == EnumSide.RIGHT) {
        firstMuscleIdInArrayList++;
      }
      int secondMuscleIdInArrayList = enumList.indexOf(secondEnumMuscle) * 2;
      if (second.enumSide == EnumSide.RIGHT) {
        secondMuscleIdInArrayList++;
      }

      return Integer.compare(firstMuscleIdInArrayList, secondMuscleIdInArrayList);
    }
  }
}
