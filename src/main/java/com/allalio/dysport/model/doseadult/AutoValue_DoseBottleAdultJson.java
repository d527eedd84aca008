/*
 * Defines the concrete dose document type, whose constructor only passes its three parts up.
 * Alongside it is a Gson TypeAdapter that converts the document to and from a JSON object with the
 * keys bottles, maxInjectionValues and positions. The adapter fetches one child adapter per field
 * from the Gson instance when it is built and hands each field's value to that child. Reading
 * starts every field at a configurable default, overwrites it as matching keys appear in any
 * order, and skips unknown keys. All three values then go to the constructor, whose null checks
 * decide whether the result is accepted.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.allalio.dysport.model.BottlePrescription;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_DoseBottleAdultJson extends $AutoValue_DoseBottleAdultJson {

  AutoValue_DoseBottleAdultJson(
      List<BottlePrescription> bottles,
      MaxInjectionValuesAdult maxInjectionValues,
      List<MusclePositionAdult> musclePositions) {
    super(bottles, maxInjectionValues, musclePositions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DoseBottleAdultJson> {

    private final TypeAdapter<List<BottlePrescription>> bottlesAdapter;
    private final TypeAdapter<MaxInjectionValuesAdult> maxInjectionValuesAdapter;
    private final TypeAdapter<List<MusclePositionAdult>> musclePositionsAdapter;
    /**
     * Absent keys fall back to these defaults. The two lists start empty, so a missing list still
     * passes the constructor's null check. maxInjectionValues starts null, so a document without
     * that key throws NullPointerException unless a default was set.
     */
    private List<BottlePrescription> defaultBottles = Collections.emptyList();
    private MaxInjectionValuesAdult defaultMaxInjectionValues = null;
    private List<MusclePositionAdult> defaultMusclePositions = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.bottlesAdapter = gson.getAdapter(new TypeToken<List<BottlePrescription>>() {});
      this.maxInjectionValuesAdapter = gson.getAdapter(MaxInjectionValuesAdult.class);
      this.musclePositionsAdapter = gson.getAdapter(new TypeToken<List<MusclePositionAdult>>() {});
    }

    /**
     * Setters return the adapter so calls can be chained, and they change the defaults for every
     * later read. The same default instance is given to each object built without that key.
     */
    public GsonTypeAdapter setDefaultBottles(List<BottlePrescription> defaultBottles) {
      this.defaultBottles = defaultBottles;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxInjectionValues(MaxInjectionValuesAdult defaultMaxInjectionValues) {
      this.defaultMaxInjectionValues = defaultMaxInjectionValues;
      return this;
    }

    public GsonTypeAdapter setDefaultMusclePositions(List<MusclePositionAdult> defaultMusclePositions) {
      this.defaultMusclePositions = defaultMusclePositions;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DoseBottleAdultJson object) throws IOException {
      // A null document is written as a JSON null, mirroring what read returns for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bottles");
      bottlesAdapter.write(jsonWriter, object.getBottles());
      jsonWriter.name("maxInjectionValues");
      maxInjectionValuesAdapter.write(jsonWriter, object.getMaxInjectionValues());
      jsonWriter.name("positions");
      musclePositionsAdapter.write(jsonWriter, object.getMusclePositions());
      jsonWriter.endObject();
    }

    @Override
    public DoseBottleAdultJson read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<BottlePrescription> bottles = defaultBottles;
      MaxInjectionValuesAdult maxInjectionValues = defaultMaxInjectionValues;
      List<MusclePositionAdult> musclePositions = defaultMusclePositions;
      // If a key repeats, the last value read wins. Gson's built-in list adapter returns null for
      // a JSON null, and that null then fails the constructor's check.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "bottles": {
            bottles = bottlesAdapter.read(jsonReader);
            break;
          }
          case "maxInjectionValues": {
            maxInjectionValues = maxInjectionValuesAdapter.read(jsonReader);
            break;
          }
          case "positions": {
            musclePositions = musclePositionsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with any nested objects or arrays they hold, so extra
            // data in the JSON is ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DoseBottleAdultJson(bottles, maxInjectionValues, musclePositions);
    }
  }

}
