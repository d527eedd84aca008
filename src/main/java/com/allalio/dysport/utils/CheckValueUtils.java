/*
 * String checks: non-empty text, whole-number text in base 10 with an optional leading minus, and
 * an inclusive range test.
 */
package com.allalio.dysport.utils;

public class CheckValueUtils {
    public static boolean isNotEmpty(String value) {
        if (value != null && !value.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isInteger( String input ) {
        if (isNotEmpty(input)) {
            return isInteger(input, 10);
        }
        return false;
    }

    private static boolean isInteger(String s, int radix) {
        if(s.isEmpty()) {
            return false;
        }
        for(int i = 0; i < s.length(); i++) {
            // A minus is allowed only as the first character and not on its own: "-12" passes,
            // while "-" and "1-2" fail. There is no length limit, so digit strings beyond int
            // range still pass.
            if(i == 0 && s.charAt(i) == '-') {
                if(s.length() == 1) {
                    return false;
                }
                else {
                    continue;
                }

            }
            if(Character.digit(s.charAt(i),radix) < 0) return false;
        }
        return true;
    }

    public static boolean checkIntegerMinMax(int value, int min, int max) {
        return value >= min && value <= max;
    }
}
