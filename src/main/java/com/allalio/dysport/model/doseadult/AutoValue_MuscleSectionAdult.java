/*
 * Converts MuscleSectionAdult values to and from JSON objects with the keys "title", "muscles" and
 * "popup_message", through the nested GsonTypeAdapter. The adapter gets one sub-adapter per
 * property from the Gson instance it is built with, so MuscleAdult lists are handled by whatever
 * adapter that Gson provides. Reading starts each property from a default that the setters can
 * change, so a key missing from the JSON keeps its default. Unknown keys are skipped. Writing
 * always emits all three keys in the same order, and a null section becomes JSON null.
 */
package com.allalio.dysport.model.doseadult;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_MuscleSectionAdult extends $AutoValue_MuscleSectionAdult {

  AutoValue_MuscleSectionAdult(final String title, final List<MuscleAdult> muscles, final String informationMessageKey) {
    super(title, muscles, informationMessageKey);
  }

  /**
   * Sub-adapters are resolved once here rather than on every read or write, so registering a
   * different MuscleAdult adapter on the Gson later does not affect an adapter that already
   * exists.
   */
  public static final class GsonTypeAdapter
          extends TypeAdapter<MuscleSectionAdult> {

    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<List<MuscleAdult>> musclesAdapter;
    private final TypeAdapter<String> informationMessageKeyAdapter;
    private String defaultTitle = null;
    /**
     * Starts as an empty list rather than null, so a section without a "muscles" key still gets a
     * list; read passes this instance as it is to the constructor.
     */
    private List<MuscleAdult> defaultMuscles = Collections.emptyList();
    private String defaultInformationMessageKey = null;

    public GsonTypeAdapter(final Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.musclesAdapter = gson.getAdapter(new TypeToken<List<MuscleAdult>>() {});
      this.informationMessageKeyAdapter = gson.getAdapter(String.class);
    }

    /**
     * These setters change only the values that later read calls start from, never what write
     * emits, and they return this so calls can be chained.
     */
    public GsonTypeAdapter setDefaultTitle(final String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultMuscles(final List<MuscleAdult> defaultMuscles) {
      this.defaultMuscles = defaultMuscles;
      return this;
    }

    public GsonTypeAdapter setDefaultInformationMessageKey(final String defaultInformationMessageKey) {
      this.defaultInformationMessageKey = defaultInformationMessageKey;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final MuscleSectionAdult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("muscles");
      musclesAdapter.write(jsonWriter, object.getMuscles());
      // The JSON key differs from the Java property name; read uses the same key, so a written
      // section reads back with the same message key, including null.
      jsonWriter.name("popup_message");
      informationMessageKeyAdapter.write(jsonWriter, object.getInformationMessageKey());
      jsonWriter.endObject();
    }

    @Override
    public MuscleSectionAdult read(final JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and mapped to a null section, matching the null case in write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Worked case with the defaults untouched: {"title":"Arm"} reads as title "Arm", the empty
      // default muscles list and a null message key.
      String title = this.defaultTitle;
      List<MuscleAdult> muscles = this.defaultMuscles;
      String informationMessageKey = this.defaultInformationMessageKey;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // If a key appears twice, the later value overwrites the earlier one.
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "muscles": {
            muscles = musclesAdapter.read(jsonReader);
            break;
          }
          case "popup_message": {
            informationMessageKey = informationMessageKeyAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes a whole nested object or array, so extra fields of any shape do
            // not break parsing of the keys that follow.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MuscleSectionAdult(title, muscles, informationMessageKey);
    }
  }
}
