/*
 * Bottle concentration read from JSON under the keys "value" and "isRecommanded". typeAdapter lets
 * Gson build it, and ComparatorByValue sorts bottles by ascending value.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

@AutoValue
public abstract class BottleConcentration {

  @SerializedName("value") public abstract double getValue();

  @SerializedName("isRecommanded") public abstract boolean isRecommanded();

  public static TypeAdapter<BottleConcentration> typeAdapter(Gson gson) {
    return new AutoValue_BottleConcentration.GsonTypeAdapter(gson);
  }

  public static class ComparatorByValue implements Comparator<BottleConcentration> {

    @Override public int compare(BottleConcentration o1, BottleConcentration o2) {
      // A null first argument sorts first and a null second argument sorts last; otherwise
      // Double.compare decides, so 1.5 against 2.5 gives a negative result.
      if (o1 == null) { return -1; }
      if (o2 == null) { return 1; }

      return Double.compare(o1.getValue(), o2.getValue());
    }
  }
}
