/*
 * Pairs one muscle enum with its adult-profile data. Lists of these are what MuscleSelectionItem
 * carries and displays.
 */
package com.allalio.dysport.model;

import com.allalio.dysport.model.doseadult.MuscleAdult;
import com.allalio.dysport.model.enums.EnumMuscle;

public class Step2AdultMuscles {
  private EnumMuscle enumMuscle;
  private MuscleAdult muscleAdult;

  public Step2AdultMuscles(EnumMuscle enumMuscle, MuscleAdult muscleAdult) {
    this.enumMuscle = enumMuscle;
    this.muscleAdult = muscleAdult;
  }

  public EnumMuscle getEnumMuscle() {
    return enumMuscle;
  }

  public MuscleAdult getMuscleAdult() {
    return muscleAdult;
  }
}
