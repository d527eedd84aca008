/*
 * Supplies the Gson TypeAdapter for a muscle, written as a JSON object with name, min, max and
 * max_limit. A String adapter and three Integer adapters are fetched once from the Gson instance.
 * write emits the keys in that fixed order. read accepts them in any order, skips unknown keys and
 * builds the object from whatever was read or defaulted.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MuscleAdult extends $AutoValue_MuscleAdult {

  AutoValue_MuscleAdult(
      String name,
      int minDose,
      int maxDose,
      int maxLimit) {
    super(name, minDose, maxDose, maxLimit);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MuscleAdult> {

    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> minDoseAdapter;
    private final TypeAdapter<Integer> maxDoseAdapter;
    private final TypeAdapter<Integer> maxLimitAdapter;
    /**
     * The name default starts null, so a muscle object without "name" fails the constructor's null
     * check unless setDefaultName was called. The int defaults start at 0.
     */
    private String defaultName = null;
    private int defaultMinDose = 0;
    private int defaultMaxDose = 0;
    private int defaultMaxLimit = 0;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.minDoseAdapter = gson.getAdapter(Integer.class);
      this.maxDoseAdapter = gson.getAdapter(Integer.class);
      this.maxLimitAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Changing a default affects every later read made through this adapter instance.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultMinDose(int defaultMinDose) {
      this.defaultMinDose = defaultMinDose;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxDose(int defaultMaxDose) {
      this.defaultMaxDose = defaultMaxDose;
      return this;
    }

    public GsonTypeAdapter setDefaultMaxLimit(int defaultMaxLimit) {
      this.defaultMaxLimit = defaultMaxLimit;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MuscleAdult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("min");
      minDoseAdapter.write(jsonWriter, object.getMinDose());
      jsonWriter.name("max");
      maxDoseAdapter.write(jsonWriter, object.getMaxDose());
      jsonWriter.name("max_limit");
      maxLimitAdapter.write(jsonWriter, object.getMaxLimit());
      jsonWriter.endObject();
    }

    @Override
    public MuscleAdult read(JsonReader jsonReader) throws IOException {
      // For example, {"name":"X","min":10} reads as name X and minDose 10, with maxDose and
      // maxLimit both 0 under the starting defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      int minDose = defaultMinDose;
      int maxDose = defaultMaxDose;
      int maxLimit = defaultMaxLimit;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "name": {
            // A JSON null for "name" gives a null name and the same NullPointerException as an
            // absent key.
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "min": {
            // A dose key holding null fails when the Integer result is unboxed into the int local.
            minDose = minDoseAdapter.read(jsonReader);
            break;
          }
          case "max": {
            maxDose = maxDoseAdapter.read(jsonReader);
            break;
          }
          case "max_limit": {
            maxLimit = maxLimitAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject requires the reader to sit at the closing brace, which the loop ensures by
      // consuming or skipping every value.
      jsonReader.endObject();
      return new AutoValue_MuscleAdult(name, minDose, maxDose, maxLimit);
    }
  }

}
