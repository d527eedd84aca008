/*
 * One muscle entry with a name and three integer dose bounds. The JSON keys "max", "min" and
 * "max_limit" map to getMaxDose, getMinDose and getMaxLimit. Any JSON for this type must use those
 * short keys, not the getter names.
 */
package com.allalio.dysport.model.doseadult;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class MuscleAdult implements Serializable {

    public abstract @SerializedName("name") String getName();

    public abstract @SerializedName("max") int getMaxDose();

    public abstract @SerializedName("min") int getMinDose();

    public abstract @SerializedName("max_limit") int getMaxLimit();

    public static TypeAdapter<MuscleAdult> typeAdapter(Gson gson){
        return new AutoValue_MuscleAdult.GsonTypeAdapter(gson);
    }

}
