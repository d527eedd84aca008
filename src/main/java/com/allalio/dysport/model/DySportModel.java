/*
 * Mutable record of what the user enters across the steps. Each step's result is stored through
 * its setter and stays null until that step runs. isBilateral is derived on demand from the muscle
 * list. The static constants describe the blue and green bottles.
 */
package com.allalio.dysport.model;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.allalio.dysport.model.doseadult.Step1Adult;
import com.allalio.dysport.model.enums.EnumSide;

import java.util.Collections;
import java.util.List;

/**
 * Class containing all the data from the user during all steps.
 */
public class DySportModel {
  public static final int BLUE_DOSE = 300;
  public static final int GREEN_DOSE = 500;
  /**
   * Both lists are immutable single-element lists. Their values, 3.0 and 2.0, are exactly the
   * third pair in BLUE_GREEN_VALUES_MAP.
   */
  public static final List<Double> BLUE_FORBIDDEN_VALUES = Collections.singletonList(3.0);
  public static final List<Double> GREEN_FORBIDDEN_VALUES = Collections.singletonList(2.0);
  /**
   * The BiMap pairs each blue value with one green value and can be read both ways through
   * inverse(); for example, 1.5 maps to 2.5 and inverse() maps 2.5 back to 1.5. put rejects a
   * green value that is already present, so adding a duplicate here would fail during class
   * initialization.
   */
  public static final BiMap<Double, Double> BLUE_GREEN_VALUES_MAP;

  static {
    BLUE_GREEN_VALUES_MAP = HashBiMap.create();
    BLUE_GREEN_VALUES_MAP.put(0.6, 1.0);
    BLUE_GREEN_VALUES_MAP.put(1.5, 2.5);
    BLUE_GREEN_VALUES_MAP.put(3.0, 2.0);
  }

  private Step1 step1;
  private Step1Adult step1Adult;
  private List<Muscle> muscleList;
  private int totalSelectedDoses;
  private Step4Part1 step4Part1;
  private Step4Part2 step4Part2;
  private String comment;
  private Step5 step5;

  /**
   * Stays false until setAdult is called.
   */
  private boolean isAdultProfile = false;

  public Step1 getStep1() {
    return step1;
  }

  public void setStep1(Step1 step1) {
    this.step1 = step1;
  }

  public Step1Adult getStep1Adult() {
    return step1Adult;
  }

  public void setStep1Adult(Step1Adult step1Adult) {
    this.step1Adult = step1Adult;
  }

  public List<Muscle> getMuscleList() {
    return muscleList;
  }

  public void setMuscleList(List<Muscle> muscleList) {
    this.muscleList = muscleList;
  }

  /**
   * Returns true as soon as at least one LEFT and one RIGHT muscle have been seen, stopping at
   * that muscle. A null list, an empty list or a list with only one side gives false.
   */
  public boolean isBilateral() {
    if (muscleList != null) {
      boolean left = false;
      boolean right = false;
      for (Muscle muscle : muscleList) {
        if (muscle.getEnumSide() == EnumSide.LEFT) {
          left = true;
        }
        if (muscle.getEnumSide() == EnumSide.RIGHT) {
          right = true;
        }

        if (left && right) {
          return true;
        }
      }
    }

    return false;
  }

  public int getTotalSelectedDoses() {
    return totalSelectedDoses;
  }

  public void setTotalSelectedDoses(int totalSelectedDoses) {
    this.totalSelectedDoses = totalSelectedDoses;
  }

  public Step4Part1 getStep4Part1() {
    return step4Part1;
  }

  public void setStep4Part1(Step4Part1 step4Part1) {
    this.step4Part1 = step4Part1;
  }

  public Step4Part2 getStep4Part2() {
    return step4Part2;
  }

  public void setStep4Part2(Step4Part2 step4Part2) {
    this.step4Part2 = step4Part2;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public Step5 getStep5() {
    return step5;
  }

  public void setStep5(Step5 step5) {
    this.step5 = step5;
  }

  public void setAdult(boolean isAdult) {
    isAdultProfile = isAdult;
  }

  public boolean isAdult() {
    return isAdultProfile;
  }
}
