/*
 * Models a dose prescription made of two integer injection limits, unilateral and bilateral, plus
 * five per-muscle prescriptions, and maps it to and from a flat JSON object with snake_case keys
 * through Gson. When the GsonTypeAdapter is built it fetches one adapter per field: two Integer
 * adapters and five MuscleDosePrescription adapters, each handling one nested muscle object.
 * Reading starts every field from its configured default (0 for the ints, null for the muscles),
 * overwrites each field whose key appears, and builds a new instance once the object closes.
 * Writing always emits all seven keys in a fixed order.
 */
package com.allalio.dysport.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DosesPrescription extends $AutoValue_DosesPrescription {

  AutoValue_DosesPrescription(
      final int unilateralMaxInjection,
      final int bilateralMaxInjection,
      final MuscleDosePrescription hipAdductors,
      final MuscleDosePrescription hamstrings,
      final MuscleDosePrescription gastrocnemius,
      final MuscleDosePrescription tibialisPosterior,
      final MuscleDosePrescription soleus) {
    super(unilateralMaxInjection,
        bilateralMaxInjection,
        hipAdductors,
        hamstrings,
        gastrocnemius,
        tibialisPosterior,
        soleus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DosesPrescription> {
    /**
     * Both Integer adapters come from the same gson.getAdapter(Integer.class) call; keeping one
     * per field mirrors the seven keys one to one.
     */
    private final TypeAdapter<Integer> unilateralMaxInjectionAdapter;
    private final TypeAdapter<Integer> bilateralMaxInjectionAdapter;
    private final TypeAdapter<MuscleDosePrescription> hipAdductorsAdapter;
    private final TypeAdapter<MuscleDosePrescription> hamstringsAdapter;
    private final TypeAdapter<MuscleDosePrescription> gastrocnemiusAdapter;
    private final TypeAdapter<MuscleDosePrescription> tibialisPosteriorAdapter;
    private final TypeAdapter<MuscleDosePrescription> soleusAdapter;
    /**
     * Default 0 is what an int field gets when its key is missing from the input; a missing muscle
     * key leaves that muscle null instead.
     */
    private int defaultUnilateralMaxInjection = 0;
    private int defaultBilateralMaxInjection = 0;
    private MuscleDosePrescription defaultHipAdductors = null;
    private MuscleDosePrescription defaultHamstrings = null;
    private MuscleDosePrescription defaultGastrocnemius = null;
    private MuscleDosePrescription defaultTibialisPosterior = null;
    private MuscleDosePrescription defaultSoleus = null;

    public GsonTypeAdapter(final Gson gson) {

      this.unilateralMaxInjectionAdapter =
          gson.getAdapter(Integer.class);
      this.bilateralMaxInjectionAdapter =
          gson.getAdapter(Integer.class);
      this.hipAdductorsAdapter =
          gson.getAdapter(MuscleDosePrescription.class);
      this.hamstringsAdapter =
          gson.getAdapter(MuscleDosePrescription.class);
      this.gastrocnemiusAdapter =
          gson.getAdapter(MuscleDosePrescription.class);
      this.tibialisPosteriorAdapter =
          gson.getAdapter(MuscleDosePrescription.class);
      this.soleusAdapter =
          gson.getAdapter(MuscleDosePrescription.class);
    }

    /**
     * Each setter returns this for chaining and only changes what later read calls use for absent
     * keys; write never consults the defaults.
     */
    public GsonTypeAdapter setDefaultUnilateralMaxInjection(final int unilateralMaxInjection) {
      this.defaultUnilateralMaxInjection = unilateralMaxInjection;
      return this;
    }

    public GsonTypeAdapter setDefaultBilateralMaxInjection(final int bilateralMaxInjection) {
      this.defaultBilateralMaxInjection = bilateralMaxInjection;
      return this;
    }

    public GsonTypeAdapter setDefaultHipAdductors(final MuscleDosePrescription hipAdductors) {
      this.defaultHipAdductors = hipAdductors;
      return this;
    }

    public GsonTypeAdapter setDefaultHamstrings(final MuscleDosePrescription hamstrings) {
      this.defaultHamstrings = hamstrings;
      return this;
    }

    public GsonTypeAdapter setDefaultGastrocnemius(final MuscleDosePrescription gastrocnemius) {
      this.defaultGastrocnemius = gastrocnemius;
      return this;
    }

    public GsonTypeAdapter setDefaultTibialisPosterior(
        final MuscleDosePrescription tibialisPosterior) {
      this.defaultTibialisPosterior = tibialisPosterior;
      return this;
    }

    public GsonTypeAdapter setDefaultSoleus(final MuscleDosePrescription soleus) {
      this.defaultSoleus = soleus;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final DosesPrescription object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unilateral_max_injection");
      // The int from the getter is boxed to Integer for the adapter, so the written value is a
      // JSON number and is never null.
      this.unilateralMaxInjectionAdapter.write(jsonWriter,
          object.getUnilateralMaxInjection());
      jsonWriter.name("bilateral_max_injection");
      this.bilateralMaxInjectionAdapter.write(jsonWriter,
          object.getBilateralMaxInjection());
      jsonWriter.name("hip_adductors");
      // The muscle getters can return null here because read leaves absent muscle keys at their
      // null default; the value is still handed to the nested adapter rather than skipped.
      this.hipAdductorsAdapter.write(jsonWriter, object.getHipAdductors());
      jsonWriter.name("hamstrings");
      this.hamstringsAdapter.write(jsonWriter, object.getHamstrings());
      jsonWriter.name("gastrocnemius");
      this.gastrocnemiusAdapter.write(jsonWriter, object.getGastrocnemius());
      jsonWriter.name("tibialis_posterior");
      this.tibialisPosteriorAdapter.write(jsonWriter, object.getTibialisPosterior());
      jsonWriter.name("soleus");
      this.soleusAdapter.write(jsonWriter, object.getSoleus());
      jsonWriter.endObject();
    }

    @Override
    public DosesPrescription read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the defaults, so an input holding only "soleus" still yields unilateral
      // and bilateral limits of 0 and four null muscles.
      int unilateralMaxInjection = this.defaultUnilateralMaxInjection;
      int bilateralMaxInjection = this.defaultBilateralMaxInjection;
      MuscleDosePrescription hipAdductors = this.defaultHipAdductors;
      MuscleDosePrescription hamstrings = this.defaultHamstrings;
      MuscleDosePrescription gastrocnemius = this.defaultGastrocnemius;
      MuscleDosePrescription tibialisPosterior = this.defaultTibialisPosterior;
      MuscleDosePrescription soleus = this.defaultSoleus;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "unilateral_max_injection": {
            // The Integer result is unboxed into an int, so a JSON null under this key makes the
            // assignment throw NullPointerException instead of falling back to the default.
            unilateralMaxInjection = this.unilateralMaxInjectionAdapter.read(jsonReader);
            break;
          }
          case "bilateral_max_injection": {
            bilateralMaxInjection = this.bilateralMaxInjectionAdapter.read(jsonReader);
            break;
          }
          case "hip_adductors": {
            hipAdductors = this.hipAdductorsAdapter.read(jsonReader);
            break;
          }
          case "hamstrings": {
            hamstrings = this.hamstringsAdapter.read(jsonReader);
            break;
          }
          case "gastrocnemius": {
            gastrocnemius = this.gastrocnemiusAdapter.read(jsonReader);
            break;
          }
          case "tibialis_posterior": {
            tibialisPosterior = this.tibialisPosteriorAdapter.read(jsonReader);
            break;
          }
          case "soleus": {
            soleus = this.soleusAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any key not listed above, such as a misspelled muscle name, is discarded along with
            // its value, and that field keeps its default.
            jsonReader.skipValue();
          }
        }
      }
      // The constructor runs only after the whole object has been consumed, so a parse error
      // midway produces no instance.
      jsonReader.endObject();
      return new AutoValue_DosesPrescription(unilateralMaxInjection,
          bilateralMaxInjection,
          hipAdductors,
          hamstrings,
          gastrocnemius,
          tibialisPosterior,
          soleus);
    }
  }
}
