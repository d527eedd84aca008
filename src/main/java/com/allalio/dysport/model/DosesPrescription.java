/*
 * Dose rules read from JSON: an optional range entry for each of five muscles, plus unilateral and
 * bilateral maximum injection totals. The muscle getters are @Nullable because the JSON may leave
 * out any muscle, so callers must null-check them. The two maximums are primitive ints.
 */
package com.allalio.dysport.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class DosesPrescription {
  @SerializedName("hamstrings") @Nullable public abstract MuscleDosePrescription getHamstrings();

  @SerializedName("gastrocnemius") @Nullable public abstract MuscleDosePrescription getGastrocnemius();

  @SerializedName("hip_adductors") @Nullable public abstract MuscleDosePrescription getHipAdductors();

  @SerializedName("tibialis_posterior") @Nullable public abstract MuscleDosePrescription getTibialisPosterior();

  @SerializedName("soleus") @Nullable public abstract MuscleDosePrescription getSoleus();

  @SerializedName("unilateral_max_injection") public abstract int getUnilateralMaxInjection();

  @SerializedName("bilateral_max_injection") public abstract int getBilateralMaxInjection();

  public static TypeAdapter<DosesPrescription> typeAdapter(Gson gson) {
    return new AutoValue_DosesPrescription.GsonTypeAdapter(gson);
  }
}
