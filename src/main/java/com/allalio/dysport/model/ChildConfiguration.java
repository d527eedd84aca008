/*
 * Gson fills the private fields by reflection from the JSON "ages" and "weight" objects, so a key
 * missing from the JSON leaves its getter returning null.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class used for JSON parsing
 */
public class ChildConfiguration {

    @SerializedName("ages") private Age childAges;
    @SerializedName("weight") private Weight childWeights;

    public Age getChildAges() {
        return childAges;
    }

    public Weight getChildWeights() {
        return childWeights;
    }
}
