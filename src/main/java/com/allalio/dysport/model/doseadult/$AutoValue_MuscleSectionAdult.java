/*
 * Groups an ordered list of muscles under a section title, with an optional message key read from
 * "popup_message". Title and muscles must be non-null, while the key may be null, so equals and
 * hashCode each give that field a null-aware branch.
 */
package com.allalio.dysport.model.doseadult;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_MuscleSectionAdult extends MuscleSectionAdult {

  private final String title;

  private final List<MuscleAdult> muscles;

  /**
   * Nullable, and the only field in this class allowed to hold null.
   */
  private final String informationMessageKey;

  $AutoValue_MuscleSectionAdult(
      String title,
      List<MuscleAdult> muscles,
      @Nullable String informationMessageKey) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (muscles == null) {
      throw new NullPointerException("Null muscles");
    }
    this.muscles = muscles;
    // The message key may be null when the JSON has no popup entry.
    this.informationMessageKey = informationMessageKey;
  }

  @SerializedName(value= "title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName(value= "muscles")
  @Override
  public List<MuscleAdult> getMuscles() {
    return muscles;
  }

  @SerializedName(value= "popup_message")
  @Nullable
  @Override
  public String getInformationMessageKey() {
    return informationMessageKey;
  }

  @Override
  public String toString() {
    return "MuscleSectionAdult{"
        + "title=" + title + ", "
        + "muscles=" + muscles + ", "
        + "informationMessageKey=" + informationMessageKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MuscleSectionAdult) {
      MuscleSectionAdult that = (MuscleSectionAdult) o;
      // Two null keys match, and a null key never matches a non-null one. Non-null keys compare by
      // String.equals.
      return (this.title.equals(that.getTitle()))
           && (this.muscles.equals(that.getMuscles()))
           && (this.informationMessageKey == null ? that.getInformationMessageKey() == null : this.informationMessageKey.equals(that.getInformationMessageKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= muscles.hashCode();
    h$ *= 1000003;
    // A null key contributes 0, so it mixes in the same value as any key whose hashCode is 0;
    // equals still tells the two apart.
    h$ ^= (informationMessageKey == null) ? 0 : informationMessageKey.hashCode();
    return h$;
  }

}
