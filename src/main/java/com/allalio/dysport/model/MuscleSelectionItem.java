/*
 * Display item that groups a position title, a section title, a dialog message and a list of
 * Step2AdultMuscles. The Builder collects these through chained setters, each returning the
 * builder, and build() creates the item. The Builder starts with empty strings and an empty list,
 * so any part never set comes out empty instead of null.
 */
package com.allalio.dysport.model;

import java.util.ArrayList;
import java.util.List;

public class MuscleSelectionItem {
  private String positionTitle;
  private String sectionTitle;
  private List<Step2AdultMuscles> muscleList;
  private String dialogMessage;

  public MuscleSelectionItem(String positionTitle, String sectionTitle, List<Step2AdultMuscles> muscleList, String dialogMessage) {
    this.positionTitle = positionTitle;
    this.sectionTitle = sectionTitle;
    this.muscleList = muscleList;
    this.dialogMessage = dialogMessage;
  }

  public String getPositionTitle() {
    return positionTitle;
  }

  public String getSectionTitle() {
    return sectionTitle;
  }

  /**
   * Returns the same list object that was passed in or built, not a copy.
   */
  public List<Step2AdultMuscles> getMuscleEnumList() {
    return muscleList;
  }

  public String getDialogMessage() {
    return dialogMessage;
  }

  public static class Builder {
    private String positionTitle;
    private String sectionTitle;
    private String dialogMessage;
    private List<Step2AdultMuscles> muscleEnumList;

    public Builder() {
      positionTitle = "";
      sectionTitle = "";
      dialogMessage = "";
      muscleEnumList = new ArrayList<>();
    }

    public Builder positionTitle(String title) {
      this.positionTitle = title;
      return this;
    }

    /**
     * Despite its name, this sets the value that getDialogMessage later returns.
     */
    public Builder sectionInformationMessage(String dialogMessage) {
      this.dialogMessage = dialogMessage;
      return this;
    }

    public Builder sectionTitle(String title) {
      this.sectionTitle = title;
      return this;
    }

    public Builder muscleEnum(List<Step2AdultMuscles> list) {
      this.muscleEnumList = list;
      return this;
    }

    /**
     * The builder's list is handed over as is, so later changes to it also show in the built item.
     */
    public MuscleSelectionItem build() {
      return new MuscleSelectionItem(positionTitle, sectionTitle, muscleEnumList, dialogMessage);
    }
  }
}
