/*
 * Holds an integer min and max dose and converts it to and from a JSON object with keys "min" and
 * "max" via Gson. The adapter starts both values at configurable defaults of 0, overwrites them
 * from whichever keys appear, and builds the instance once the object closes. Write always emits
 * both keys.
 */
package com.allalio.dysport.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MinMaxDosePrescription extends $AutoValue_MinMaxDosePrescription {

  /**
   * No ordering check is made between the two values, so a min larger than max is accepted as
   * given.
   */
  AutoValue_MinMaxDosePrescription(final int min, final int max) {
    super(min, max);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MinMaxDosePrescription> {
    private final TypeAdapter<Integer> minAdapter;
    private final TypeAdapter<Integer> maxAdapter;
    private int defaultMin = 0;
    private int defaultMax = 0;

    public GsonTypeAdapter(final Gson gson) {

      this.minAdapter =
          gson.getAdapter(Integer.class);
      this.maxAdapter =
          gson.getAdapter(Integer.class);
    }

    /**
     * Returns this for chaining; it affects only later reads whose input lacks the "min" key.
     */
    public GsonTypeAdapter setDefaultMin(final int min) {
      this.defaultMin = min;
      return this;
    }

    public GsonTypeAdapter setDefaultMax(final int max) {
      this.defaultMax = max;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final MinMaxDosePrescription object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("min");
      this.minAdapter.write(jsonWriter, object.getMin());
      jsonWriter.name("max");
      this.maxAdapter.write(jsonWriter, object.getMax());
      jsonWriter.endObject();
    }

    @Override
    public MinMaxDosePrescription read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int min = this.defaultMin;
      int max = this.defaultMax;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "min": {
            // Unboxing the Integer adapter's result means a JSON null for "min" or "max" throws
            // NullPointerException rather than keeping the default; an input of {"max":10} alone
            // gives min 0 and max 10.
            min = this.minAdapter.read(jsonReader);
            break;
          }
          case "max": {
            max = this.maxAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their full value, so extra fields in the input do not
            // break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MinMaxDosePrescription(min, max);
    }
  }
}
