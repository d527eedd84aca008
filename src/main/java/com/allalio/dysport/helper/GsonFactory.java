package com.allalio.dysport.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gives the Gson that knows the AutoValue models through their generated type adapters.
 */
public class GsonFactory {

    private static Gson gson;

    /**
     * Built once and reused; Gson is thread-safe.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(MyAdapterFactory.create())
                    .create();
        }
        return gson;
    }
}
