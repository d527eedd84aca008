/*
 * Supplies the Gson TypeAdapter for a muscle position, a JSON object with a string title and a
 * sections array. The array is read through Gson's list adapter for MuscleSectionAdult, so each
 * element goes through whatever adapter Gson holds for that type. Defaults cover absent keys, and
 * unknown keys are skipped. The constructor's null checks decide whether the result is accepted.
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

final class AutoValue_MusclePositionAdult extends $AutoValue_MusclePositionAdult {

  AutoValue_MusclePositionAdult(
      String title,
      List<MuscleSectionAdult> sections) {
    super(title, sections);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MusclePositionAdult> {

    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<List<MuscleSectionAdult>> sectionsAdapter;
    /**
     * The title default starts null, so a position without "title" throws NullPointerException
     * unless a default title is set. A missing sections key yields an empty list.
     */
    private String defaultTitle = null;
    private List<MuscleSectionAdult> defaultSections = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.sectionsAdapter = gson.getAdapter(new TypeToken<List<MuscleSectionAdult>>() {});
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultSections(List<MuscleSectionAdult> defaultSections) {
      this.defaultSections = defaultSections;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MusclePositionAdult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("sections");
      // Output from write contains both keys, so reading it back through this adapter never needs
      // the defaults.
      sectionsAdapter.write(jsonWriter, object.getSections());
      jsonWriter.endObject();
    }

    @Override
    public MusclePositionAdult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      List<MuscleSectionAdult> sections = defaultSections;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "sections": {
            // A "sections": null value leaves sections null and fails the constructor's check,
            // unlike an absent key, which falls back to the empty default.
            sections = sectionsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MusclePositionAdult(title, sections);
    }
  }

}
