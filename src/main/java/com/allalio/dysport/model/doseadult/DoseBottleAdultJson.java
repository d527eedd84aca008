/*
 * Top-level adult dose document: the bottle prescriptions under "bottles", the muscle positions
 * under "positions" and the caps under "maxInjectionValues". The annotations map JSON keys to
 * getters even where the names differ ("positions" feeds getMusclePositions). typeAdapter supplies
 * the Gson adapter for this type.
 */
package com.allalio.dysport.model.doseadult;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.allalio.dysport.model.BottlePrescription;

import java.util.List;

@AutoValue
public abstract class DoseBottleAdultJson {

    public abstract @SerializedName("bottles") List<BottlePrescription> getBottles();
    public abstract @SerializedName("positions") List<MusclePositionAdult> getMusclePositions();
    public abstract @SerializedName("maxInjectionValues") MaxInjectionValuesAdult getMaxInjectionValues();

    public static TypeAdapter<DoseBottleAdultJson> typeAdapter(Gson gson) {
        return new AutoValue_DoseBottleAdultJson.GsonTypeAdapter(gson);
    }
}
