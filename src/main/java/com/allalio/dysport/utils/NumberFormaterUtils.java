/*
 * Formats a double with at most two decimals and a comma as the decimal separator: 2.5 gives
 * "2,5", 3.0 gives "3" and 1.236 gives "1,24".
 */
package com.allalio.dysport.utils;

import java.text.DecimalFormat;

public class NumberFormaterUtils {
    private static DecimalFormat getDecimalFormater() {
        return new DecimalFormat("#.##");
    }

    private static String cleanString(String valueForParse) {
        // DecimalFormat follows the default locale, which may already give a comma; only a dot is
        // replaced.
        if (valueForParse != null && valueForParse.contains(".")) {
            valueForParse = valueForParse.replace(".", ",");
        }
        return valueForParse;
    }

    public static String doubleToString(double value) {
        return cleanString(getDecimalFormater().format(value));
    }
}
