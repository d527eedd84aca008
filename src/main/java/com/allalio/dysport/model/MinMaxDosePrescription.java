/*
 * Integer "min" and "max" dose bounds read from JSON, built by Gson through typeAdapter.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MinMaxDosePrescription {

  @SerializedName("min") public abstract int getMin();

  @SerializedName("max") public abstract int getMax();

  public static TypeAdapter<MinMaxDosePrescription> typeAdapter(Gson gson) {
    return new AutoValue_MinMaxDosePrescription.GsonTypeAdapter(gson);
  }
}
