/*
 * Gson fills the min and max fields from JSON; a missing key leaves that weight at the int default
 * of 0.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class used for parsing child weights
 */
public class Weight {

    @SerializedName("min") private int minWeight;
    @SerializedName("max") private int maxWeight;

    public int getMinWeight() {
        return minWeight;
    }

    public int getMaxWeight() {
        return maxWeight;
    }
}
