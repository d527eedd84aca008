/*
 * Three integer dose caps read from the keys "upper", "lower" and "both". As int values, they come
 * out as zero rather than null whenever the adapter fills in a missing value. The class is
 * Serializable, so an instance can be passed wherever Java serialization is used.
 */
package com.allalio.dysport.model.doseadult;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@AutoValue
public abstract class MaxInjectionValuesAdult implements Serializable {
    public abstract @SerializedName("upper") int getUpperMax();
    public abstract @SerializedName("lower") int getLowerMax();
    public abstract @SerializedName("both") int getBothMax();

    public static TypeAdapter<MaxInjectionValuesAdult> typeAdapter(Gson gson) {
        return new AutoValue_MaxInjectionValuesAdult.GsonTypeAdapter(gson);
    }
}
