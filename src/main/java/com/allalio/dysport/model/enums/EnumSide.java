/*
 * The two body sides. Each carries a localized display label, returned by getName through a
 * Context, and a fixed key string, returned by getKeyName. The key does not depend on the
 * language, so it is the value to store or compare. getName is for display only.
 */
package com.allalio.dysport.model.enums;

import android.content.Context;

import androidx.annotation.StringRes;

import com.allalio.dysport.R;

public enum EnumSide {

     LEFT(R.string.left, "LEFT"),
     RIGHT(R.string.right, "RIGHT");

     @StringRes
     private int resName;
     /**
      * The key equals the constant's name today, but it is kept as a separate field, so renaming a
      * constant does not change the key.
      */
     private String keyName;

     EnumSide(int resName, String keyName){
          this.resName = resName;
          this.keyName = keyName;
     }

     public String getName(Context context){
          return context.getString(resName);
     }

     public String getKeyName() {
          return keyName;
     }
}
