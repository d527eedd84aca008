/*
 * Pairs a position title with its ordered list of muscle sections. Null is rejected for either
 * field, and equality covers both.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_MusclePositionAdult extends MusclePositionAdult {

  private final String title;

  private final List<MuscleSectionAdult> sections;

  $AutoValue_MusclePositionAdult(
      String title,
      List<MuscleSectionAdult> sections) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // An empty list is accepted and only null is rejected, which is why the reader defaults this
    // field to an empty list rather than null.
    if (sections == null) {
      throw new NullPointerException("Null sections");
    }
    this.sections = sections;
  }

  @SerializedName(value= "title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName(value= "sections")
  @Override
  public List<MuscleSectionAdult> getSections() {
    return sections;
  }

  @Override
  public String toString() {
    return "MusclePositionAdult{"
        + "title=" + title + ", "
        + "sections=" + sections
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MusclePositionAdult) {
      MusclePositionAdult that = (MusclePositionAdult) o;
      // List equality is order-sensitive, so two positions holding the same sections in a
      // different order are not equal.
      return (this.title.equals(that.getTitle()))
           && (this.sections.equals(that.getSections()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= sections.hashCode();
    return h$;
  }

}
