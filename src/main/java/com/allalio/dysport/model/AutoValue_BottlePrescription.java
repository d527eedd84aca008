/*
 * Concrete BottlePrescription plus a Gson TypeAdapter that streams it as a JSON object with keys
 * "volume" and "concentration", handing each field to an adapter Gson supplies. Reading begins
 * from adapter defaults, lets matching keys overwrite them in any order, skips unknown keys, then
 * builds the value, whose constructor rejects a null list. Writing emits both keys in fixed order,
 * and null maps to JSON null both ways.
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

final class AutoValue_BottlePrescription extends $AutoValue_BottlePrescription {

  AutoValue_BottlePrescription(
      int volume,
      List<BottleConcentration> concentration) {
    super(volume, concentration);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BottlePrescription> {
    private final TypeAdapter<Integer> volumeAdapter;
    private final TypeAdapter<List<BottleConcentration>> concentrationAdapter;
    private int defaultVolume = 0;
    /**
     * The empty-list default lets input with no "concentration" key still pass the constructor's
     * null check; setting this default to null makes such input throw instead.
     */
    private List<BottleConcentration> defaultConcentration = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.volumeAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the List<BottleConcentration> element type at
      // runtime, so Gson builds a list adapter that reads each element as a BottleConcentration.
      this.concentrationAdapter = gson.getAdapter(new TypeToken<List<BottleConcentration>>() {});
    }

    public GsonTypeAdapter setDefaultVolume(int defaultVolume) {
      this.defaultVolume = defaultVolume;
      return this;
    }

    public GsonTypeAdapter setDefaultConcentration(List<BottleConcentration> defaultConcentration) {
      this.defaultConcentration = defaultConcentration;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BottlePrescription object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("volume");
      volumeAdapter.write(jsonWriter, object.getVolume());
      jsonWriter.name("concentration");
      concentrationAdapter.write(jsonWriter, object.getConcentration());
      jsonWriter.endObject();
    }

    @Override
    public BottlePrescription read(JsonReader jsonReader) throws IOException {
      // Peeking first lets a JSON null be consumed and returned as null without calling
      // beginObject, which would fail on it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int volume = defaultVolume;
      List<BottleConcentration> concentration = defaultConcentration;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "volume": {
            volume = volumeAdapter.read(jsonReader).intValue();
            break;
          }
          case "concentration": {
            // An explicit JSON null here sets concentration to null, which the constructor then
            // rejects with NullPointerException.
            concentration = concentrationAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BottlePrescription(
          volume,
          concentration);
    }
  }
}
