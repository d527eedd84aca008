/*
 * Gson type-adapter factory that sends each requested type to the static typeAdapter(gson) of the
 * matching model class. create tests the raw type against the listed model classes in a fixed
 * order with isAssignableFrom, so a subclass of a listed class also gets that class's adapter, and
 * the first match wins. Any other type gets null, which Gson reads as "not handled" and passes on
 * to its next registered factory.
 */
package com.allalio.dysport.helper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.allalio.dysport.model.BottleConcentration;
import com.allalio.dysport.model.BottlePrescription;
import com.allalio.dysport.model.DoseBottleJson;
import com.allalio.dysport.model.DosesPrescription;
import com.allalio.dysport.model.MinMaxDosePrescription;
import com.allalio.dysport.model.MuscleDosePrescription;
import com.allalio.dysport.model.doseadult.DoseBottleAdultJson;
import com.allalio.dysport.model.doseadult.MaxInjectionValuesAdult;
import com.allalio.dysport.model.doseadult.MuscleAdult;
import com.allalio.dysport.model.doseadult.MusclePositionAdult;
import com.allalio.dysport.model.doseadult.MuscleSectionAdult;

public final class AutoValueGson_MyAdapterFactory extends MyAdapterFactory {

  @SuppressWarnings("unchecked")
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased raw class is checked, so List<MuscleAdult> has raw type List and falls
    // through to null; Gson then builds the list adapter itself and asks again for the element
    // type.
    Class<? super T> rawType = type.getRawType();
    if (BottleConcentration.class.isAssignableFrom(rawType)) {
      // The cast is unchecked: the adapter is typed for BottleConcentration, while T here is that
      // class or one of its subtypes.
      return (TypeAdapter<T>) BottleConcentration.typeAdapter(gson);
    }
    if (DosesPrescription.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DosesPrescription.typeAdapter(gson);
    }
    if (DoseBottleJson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DoseBottleJson.typeAdapter(gson);
    }
    if (MaxInjectionValuesAdult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MaxInjectionValuesAdult.typeAdapter(gson);
    }
    if (MuscleAdult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MuscleAdult.typeAdapter(gson);
    }
    if (DoseBottleAdultJson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DoseBottleAdultJson.typeAdapter(gson);
    }
    if (MusclePositionAdult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MusclePositionAdult.typeAdapter(gson);
    }
    if (MuscleSectionAdult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MuscleSectionAdult.typeAdapter(gson);
    }
    if (MuscleDosePrescription.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MuscleDosePrescription.typeAdapter(gson);
    }
    if (BottlePrescription.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BottlePrescription.typeAdapter(gson);
    }
    if (MinMaxDosePrescription.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MinMaxDosePrescription.typeAdapter(gson);
    }
    return null;
  }
}
