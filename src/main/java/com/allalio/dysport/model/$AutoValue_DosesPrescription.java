/*
 * Dose limits: two int caps for unilateral and bilateral injection plus five optional
 * MuscleDosePrescription entries, one per muscle group, mapped to snake_case JSON keys. Only the
 * muscle entries may be null, and equals, hashCode and toString all handle null as an ordinary
 * value, so a prescription that omits a muscle group still compares and hashes. Two instances are
 * equal only when every field matches, null with null included.
 */
package com.allalio.dysport.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DosesPrescription extends DosesPrescription {

  private final int unilateralMaxInjection;

  private final int bilateralMaxInjection;

  private final MuscleDosePrescription hipAdductors;

  private final MuscleDosePrescription hamstrings;

  private final MuscleDosePrescription gastrocnemius;

  private final MuscleDosePrescription tibialisPosterior;

  private final MuscleDosePrescription soleus;

  /**
   * The two caps are primitives and always set, while the five muscle entries are stored without
   * checks, so any of them may be null and their getters then return null.
   */
  $AutoValue_DosesPrescription(
      int unilateralMaxInjection,
      int bilateralMaxInjection,
      @Nullable MuscleDosePrescription hipAdductors,
      @Nullable MuscleDosePrescription hamstrings,
      @Nullable MuscleDosePrescription gastrocnemius,
      @Nullable MuscleDosePrescription tibialisPosterior,
      @Nullable MuscleDosePrescription soleus) {
    this.unilateralMaxInjection = unilateralMaxInjection;
    this.bilateralMaxInjection = bilateralMaxInjection;
    this.hipAdductors = hipAdductors;
    this.hamstrings = hamstrings;
    this.gastrocnemius = gastrocnemius;
    this.tibialisPosterior = tibialisPosterior;
    this.soleus = soleus;
  }

  @SerializedName("unilateral_max_injection")
  @Override
  public int getUnilateralMaxInjection() {
    return unilateralMaxInjection;
  }

  @SerializedName("bilateral_max_injection")
  @Override
  public int getBilateralMaxInjection() {
    return bilateralMaxInjection;
  }

  /**
   * Null means no prescription for this group; callers must check before reading its ranges.
   */
  @SerializedName("hip_adductors")
  @Override
  @Nullable
  public MuscleDosePrescription getHipAdductors() {
    return hipAdductors;
  }

  @SerializedName("hamstrings")
  @Override
  @Nullable
  public MuscleDosePrescription getHamstrings() {
    return hamstrings;
  }

  @SerializedName("gastrocnemius")
  @Override
  @Nullable
  public MuscleDosePrescription getGastrocnemius() {
    return gastrocnemius;
  }

  @SerializedName("tibialis_posterior")
  @Override
  @Nullable
  public MuscleDosePrescription getTibialisPosterior() {
    return tibialisPosterior;
  }

  @SerializedName("soleus")
  @Override
  @Nullable
  public MuscleDosePrescription getSoleus() {
    return soleus;
  }

  @Override
  public String toString() {
    return "DosesPrescription{"
        + "unilateralMaxInjection=" + unilateralMaxInjection + ", "
        + "bilateralMaxInjection=" + bilateralMaxInjection + ", "
        + "hipAdductors=" + hipAdductors + ", "
        + "hamstrings=" + hamstrings + ", "
        + "gastrocnemius=" + gastrocnemius + ", "
        + "tibialisPosterior=" + tibialisPosterior + ", "
        + "soleus=" + soleus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DosesPrescription) {
      DosesPrescription that = (DosesPrescription) o;
      // Each nullable field matches when both sides are null, or when this side is non-null and
      // its equals accepts the other; null against non-null is unequal.
      return this.unilateralMaxInjection == that.getUnilateralMaxInjection()
          && this.bilateralMaxInjection == that.getBilateralMaxInjection()
          && (this.hipAdductors == null ? that.getHipAdductors() == null : this.hipAdductors.equals(that.getHipAdductors()))
          && (this.hamstrings == null ? that.getHamstrings() == null : this.hamstrings.equals(that.getHamstrings()))
          && (this.gastrocnemius == null ? that.getGastrocnemius() == null : this.gastrocnemius.equals(that.getGastrocnemius()))
          && (this.tibialisPosterior == null ? that.getTibialisPosterior() == null : this.tibialisPosterior.equals(that.getTibialisPosterior()))
          && (this.soleus == null ? that.getSoleus() == null : this.soleus.equals(that.getSoleus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
    // field's hash, wrapping on int overflow; with unilateralMaxInjection 10 the first XOR gives
    // 1000003 ^ 10 = 1000009.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= unilateralMaxInjection;
    h$ *= 1000003;
    h$ ^= bilateralMaxInjection;
    h$ *= 1000003;
    // A null entry contributes 0, so two values that are equal because both hold null also get the
    // same hash.
    h$ ^= (hipAdductors == null) ? 0 : hipAdductors.hashCode();
    h$ *= 1000003;
    h$ ^= (hamstrings == null) ? 0 : hamstrings.hashCode();
    h$ *= 1000003;
    h$ ^= (gastrocnemius == null) ? 0 : gastrocnemius.hashCode();
    h$ *= 1000003;
    h$ ^= (tibialisPosterior == null) ? 0 : tibialisPosterior.hashCode();
    h$ *= 1000003;
    h$ ^= (soleus == null) ? 0 : soleus.hashCode();
    return h$;
  }

}
