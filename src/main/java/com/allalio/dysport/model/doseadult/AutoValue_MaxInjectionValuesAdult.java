/*
 * Supplies the Gson TypeAdapter for the three maximum injection values, written as a JSON object
 * with the int fields upper, lower and both. Each field goes through an Integer adapter from the
 * Gson instance, boxed on write and unboxed on read. Missing keys keep defaults of 0 unless the
 * setters change them, and unknown keys are skipped.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MaxInjectionValuesAdult extends $AutoValue_MaxInjectionValuesAdult {

  AutoValue_MaxInjectionValuesAdult(
      int upperMax,
      int lowerMax,
      int bothMax) {
    super(upperMax, lowerMax, bothMax);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MaxInjectionValuesAdult> {

    private final TypeAdapter<Integer> upperMaxAdapter;
    private final TypeAdapter<Integer> lowerMaxAdapter;
    private final TypeAdapter<Integer> bothMaxAdapter;
    /**
     * A JSON object without "both" therefore reads as bothMax 0, which cannot be told apart from
     * an explicit 0.
     */
    private int defaultUpperMax = 0;
    private int defaultLowerMax = 0;
    private int defaultBothMax = 0;

    public GsonTypeAdapter(Gson gson) {
      this.upperMaxAdapter = gson.getAdapter(Integer.class);
      this.lowerMaxAdapter = gson.getAdapter(Integer.class);
      this.bothMaxAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultUpperMax(int defaultUpperMax) {
      this.defaultUpperMax = defaultUpperMax;
      return this;
    }

    public GsonTypeAdapter setDefaultLowerMax(int defaultLowerMax) {
      this.defaultLowerMax = defaultLowerMax;
      return this;
    }

    public GsonTypeAdapter setDefaultBothMax(int defaultBothMax) {
      this.defaultBothMax = defaultBothMax;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MaxInjectionValuesAdult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("upper");
      upperMaxAdapter.write(jsonWriter, object.getUpperMax());
      jsonWriter.name("lower");
      lowerMaxAdapter.write(jsonWriter, object.getLowerMax());
      jsonWriter.name("both");
      bothMaxAdapter.write(jsonWriter, object.getBothMax());
      jsonWriter.endObject();
    }

    @Override
    public MaxInjectionValuesAdult read(JsonReader jsonReader) throws IOException {
      // Only a top-level JSON null yields null. An empty object {} yields upper, lower and both
      // all equal to their defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int upperMax = defaultUpperMax;
      int lowerMax = defaultLowerMax;
      int bothMax = defaultBothMax;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "upper": {
            // The Integer adapter returns null for a JSON null, so "upper": null fails on unboxing
            // with NullPointerException. A value that is not an integer, such as 1.5, makes Gson
            // throw JsonSyntaxException.
            upperMax = upperMaxAdapter.read(jsonReader);
            break;
          }
          case "lower": {
            lowerMax = lowerMaxAdapter.read(jsonReader);
            break;
          }
          case "both": {
            bothMax = bothMaxAdapter.read(jsonReader);
            break;
          }
          default: {
            // The default case is last, so its missing break causes no fall-through.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MaxInjectionValuesAdult(upperMax, lowerMax, bothMax);
    }
  }

}
