/*
 * Age range filled by Gson from JSON keys "max" and "min" into private fields, exposed through
 * getters only.
 */
package com.allalio.dysport.model;

import com.google.gson.annotations.SerializedName;

public class Age {
    @SerializedName("max")
    private int maxAge;
    @SerializedName("min")
    private int minAge;

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }
}
