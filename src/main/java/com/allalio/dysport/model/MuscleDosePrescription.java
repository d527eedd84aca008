/*
 * Unilateral and bilateral min/max dose ranges for one muscle, read from the JSON "unilateral" and
 * "bilateral" objects through typeAdapter.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MuscleDosePrescription {

  @SerializedName("unilateral") public abstract MinMaxDosePrescription getUnilateral();

  @SerializedName("bilateral") public abstract MinMaxDosePrescription getBilateral();

  public static TypeAdapter<MuscleDosePrescription> typeAdapter(Gson gson) {
    return new AutoValue_MuscleDosePrescription.GsonTypeAdapter(gson);
  }
}
