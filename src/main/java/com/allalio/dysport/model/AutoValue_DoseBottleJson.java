/*
 * Holds a list of bottle prescriptions and a string-keyed map of dose prescriptions, and converts
 * it to and from a two-key JSON object with Gson. The nested GsonTypeAdapter asks the Gson
 * instance for a list adapter and a map adapter once, in its constructor, and reuses them for
 * every call. Write emits "bottles" then "doses". Read walks the object's keys in any order and
 * falls back to the configured defaults for keys that never appear. The default setters change
 * state kept by the adapter, so they must run before the reads they are meant to affect.
 */
package com.allalio.dysport.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class AutoValue_DoseBottleJson extends $AutoValue_DoseBottleJson {

  AutoValue_DoseBottleJson(
      final List<BottlePrescription> bottles,
      final Map<String, DosesPrescription> dosesPrescriptionMap) {
    super(bottles, dosesPrescriptionMap);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DoseBottleJson> {
    private final TypeAdapter<List<BottlePrescription>> bottlesAdapter;
    private final TypeAdapter<Map<String, DosesPrescription>> dosesPrescriptionMapAdapter;
    /**
     * Used as-is when the "bottles" key is absent, so every such result is handed this same
     * empty-list instance rather than a fresh list.
     */
    private List<BottlePrescription> defaultBottles = Collections.emptyList();
    private Map<String, DosesPrescription> defaultDosesPrescriptionMap = Collections.emptyMap();

    public GsonTypeAdapter(final Gson gson) {

      this.bottlesAdapter =
          gson.getAdapter(new TypeToken<List<BottlePrescription>>() {});
      this.dosesPrescriptionMapAdapter =
          gson.getAdapter(new TypeToken<Map<String, DosesPrescription>>() {});
    }

    /**
     * Returns this adapter so setters can be chained; only later read calls see the new default,
     * and write ignores it.
     */
    public GsonTypeAdapter setDefaultBottles(final List<BottlePrescription> bottles) {
      this.defaultBottles = bottles;
      return this;
    }

    public GsonTypeAdapter setDefaultDosesPrescriptionMap(
        final Map<String, DosesPrescription> dosesPrescriptionMap) {
      this.defaultDosesPrescriptionMap = dosesPrescriptionMap;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final DoseBottleJson object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("bottles");
      this.bottlesAdapter.write(jsonWriter, object.getBottles());
      // The JSON key is "doses" even though the getter and field say dosesPrescriptionMap; read
      // matches on the same key, and changing only one side would lose the map on a round trip.
      jsonWriter.name("doses");
      this.dosesPrescriptionMapAdapter.write(jsonWriter, object.getDosesPrescriptionMap());
      jsonWriter.endObject();
    }

    @Override
    public DoseBottleJson read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<BottlePrescription> bottles = this.defaultBottles;
      Map<String, DosesPrescription> dosesPrescriptionMap = this.defaultDosesPrescriptionMap;
      // Keys may come in any order, and a repeated key overwrites the earlier value, so
      // {"bottles":[a],"bottles":[b]} yields [b].
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "bottles": {
            bottles = this.bottlesAdapter.read(jsonReader);
            break;
          }
          case "doses": {
            dosesPrescriptionMap = this.dosesPrescriptionMapAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key has its whole value skipped, nested objects included, so the reader
            // stays aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DoseBottleJson(bottles, dosesPrescriptionMap);
    }
  }
}
