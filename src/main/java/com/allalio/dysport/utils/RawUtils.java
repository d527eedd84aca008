/*
 * Raw-resource helpers: one checks by name whether a raw resource exists, the other reads a raw
 * resource whole into a String.
 */
package com.allalio.dysport.utils;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;

public class RawUtils {
    public static boolean checkIsRawExist(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app
        // package.
        int fileId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (fileId != 0) {
            return true;
        }
        return false;
    }

    public static String loadDataFromRaw(Context context, @RawRes int resource) {
        String jsonResponse = "";

        try {
            InputStream is = context.getResources().openRawResource(resource);
            // The buffer size comes from available(), and a single read fills it. The bytes are
            // decoded with the platform default charset, and an IOException yields an empty
            // string.
            byte[] responseBuffer = new byte[is.available()];
            is.read(responseBuffer);
            jsonResponse = new String(responseBuffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonResponse;
    }
}
