/*
 * A titled group of muscles with an optional popup message key. Its adapter, built by typeAdapter,
 * reads a missing "muscles" key as an empty list and a missing "popup_message" as null, unless
 * other defaults are set on the adapter.
 */
package com.allalio.dysport.model.doseadult;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class MuscleSectionAdult implements Serializable {

    public abstract @SerializedName("title") String getTitle();
    public abstract @SerializedName("muscles") List<MuscleAdult> getMuscles();
    public abstract @SerializedName("popup_message") @Nullable String getInformationMessageKey();

    public static TypeAdapter<MuscleSectionAdult> typeAdapter(Gson gson){
        return new AutoValue_MuscleSectionAdult.GsonTypeAdapter(gson);
    }
}
