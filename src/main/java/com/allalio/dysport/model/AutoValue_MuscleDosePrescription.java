/*
 * Pairs two MinMaxDosePrescription ranges, one unilateral and one bilateral, and maps them to and
 * from a JSON object with keys "unilateral" and "bilateral" through Gson. The adapter hands each
 * value to the MinMaxDosePrescription adapter that Gson supplies, so the JSON nests as
 * {"unilateral":{"min":..,"max":..},"bilateral":{...}}. Missing keys fall back to defaults that
 * start as null.
 */
package com.allalio.dysport.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MuscleDosePrescription extends $AutoValue_MuscleDosePrescription {

  AutoValue_MuscleDosePrescription(
      final MinMaxDosePrescription unilateral,
      final MinMaxDosePrescription bilateral) {
    super(unilateral, bilateral);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MuscleDosePrescription> {
    private final TypeAdapter<MinMaxDosePrescription> unilateralAdapter;
    private final TypeAdapter<MinMaxDosePrescription> bilateralAdapter;
    /**
     * With null defaults, a JSON object lacking "unilateral" yields an instance whose
     * getUnilateral is null, and a later write passes that null back to the nested adapter.
     */
    private MinMaxDosePrescription defaultUnilateral = null;
    private MinMaxDosePrescription defaultBilateral = null;

    public GsonTypeAdapter(final Gson gson) {

      this.unilateralAdapter =
          gson.getAdapter(MinMaxDosePrescription.class);
      this.bilateralAdapter =
          gson.getAdapter(MinMaxDosePrescription.class);
    }

    /**
     * Returns this for chaining; only reads made after the call use the new default, and write
     * never looks at it.
     */
    public GsonTypeAdapter setDefaultUnilateral(final MinMaxDosePrescription unilateral) {
      this.defaultUnilateral = unilateral;
      return this;
    }

    public GsonTypeAdapter setDefaultBilateral(final MinMaxDosePrescription bilateral) {
      this.defaultBilateral = bilateral;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final MuscleDosePrescription object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unilateral");
      this.unilateralAdapter.write(jsonWriter, object.getUnilateral());
      jsonWriter.name("bilateral");
      this.bilateralAdapter.write(jsonWriter, object.getBilateral());
      jsonWriter.endObject();
    }

    @Override
    public MuscleDosePrescription read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      MinMaxDosePrescription unilateral = this.defaultUnilateral;
      MinMaxDosePrescription bilateral = this.defaultBilateral;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          // An explicit value under this key always replaces the default, and a JSON null is
          // handed to the nested adapter, which decides what comes back.
          case "unilateral": {
            unilateral = this.unilateralAdapter.read(jsonReader);
            break;
          }
          case "bilateral": {
            bilateral = this.bilateralAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is consumed with its value and ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Construction happens only after endObject, so each range holds the value from the last
      // occurrence of its key.
      return new AutoValue_MuscleDosePrescription(unilateral, bilateral);
    }
  }
}
