/*
 * Top-level JSON shape that Gson reads through typeAdapter. The "doses" object becomes a map from
 * its string keys to DosesPrescription, and the "bottles" array becomes the BottlePrescription
 * list.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@AutoValue
public abstract class DoseBottleJson {

  @SerializedName("doses")
  public abstract Map<String, DosesPrescription> getDosesPrescriptionMap();

  @SerializedName("bottles") public abstract List<BottlePrescription> getBottles();

  public static TypeAdapter<DoseBottleJson> typeAdapter(Gson gson) {
    return new AutoValue_DoseBottleJson.GsonTypeAdapter(gson);
  }
}
