/*
 * Concrete BottleConcentration plus a Gson TypeAdapter that streams it to and from a JSON object
 * with keys "value" and "isRecommanded". Reading starts from defaults held by the adapter, lets
 * matching keys overwrite them in any order, skips unknown keys and builds the value once the
 * object closes. Writing a non-null value emits both keys in fixed order, and a null reference
 * maps to JSON null both ways.
 */
package com.allalio.dysport.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BottleConcentration extends $AutoValue_BottleConcentration {

  AutoValue_BottleConcentration(
      double value,
      boolean recommanded) {
    super(value, recommanded);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BottleConcentration> {
    private final TypeAdapter<Double> valueAdapter;
    private final TypeAdapter<Boolean> recommandedAdapter;
    /**
     * Defaults fill in keys missing from the input; they live on the adapter instance, and the
     * setters return this for chaining, so any change affects every later read through that
     * adapter.
     */
    private double defaultValue = 0.0;
    private boolean defaultRecommanded = false;

    public GsonTypeAdapter(Gson gson) {
      this.valueAdapter = gson.getAdapter(Double.class);
      this.recommandedAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultValue(double defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    public GsonTypeAdapter setDefaultRecommanded(boolean defaultRecommanded) {
      this.defaultRecommanded = defaultRecommanded;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BottleConcentration object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.getValue());
      jsonWriter.name("isRecommanded");
      recommandedAdapter.write(jsonWriter, object.isRecommanded());
      jsonWriter.endObject();
    }

    @Override
    public BottleConcentration read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      double value = defaultValue;
      boolean recommanded = defaultRecommanded;
      // If a key repeats, the later value wins, since each case simply overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "value": {
            value = valueAdapter.read(jsonReader).doubleValue();
            break;
          }
          case "isRecommanded": {
            recommanded = recommandedAdapter.read(jsonReader).booleanValue();
            break;
          }
          default: {
            // skipValue consumes the whole value, nested arrays or objects included, so the next
            // nextName call lands on the following key.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BottleConcentration(
          value,
          recommanded);
    }
  }
}
