/*
 * A titled position that groups muscle sections under the key "sections". This is the middle level
 * of the tree: DoseBottleAdultJson positions contain MusclePositionAdult sections, which contain
 * MuscleSectionAdult muscles, which are MuscleAdult entries.
 */
package com.allalio.dysport.model.doseadult;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@AutoValue
public abstract class MusclePositionAdult implements Serializable {
    public abstract @SerializedName("title") String getTitle();
    public abstract @SerializedName("sections") List<MuscleSectionAdult> getSections();

    public static TypeAdapter<MusclePositionAdult> typeAdapter(Gson gson){
        return new AutoValue_MusclePositionAdult.GsonTypeAdapter(gson);
    }
}
