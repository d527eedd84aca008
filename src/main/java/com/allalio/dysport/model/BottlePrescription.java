/*
 * Bottle read from JSON, made of an integer "volume" and the list of concentrations offered for it
 * under "concentration". Gson builds it through typeAdapter.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class BottlePrescription {

  @SerializedName("volume") public abstract int getVolume();

  @SerializedName("concentration") public abstract List<BottleConcentration> getConcentration();

  public static TypeAdapter<BottlePrescription> typeAdapter(Gson gson) {
    return new AutoValue_BottlePrescription.GsonTypeAdapter(gson);
  }
}
