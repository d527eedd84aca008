/*
 * The three ruler positions, each paired with a string resource. getValue resolves the label
 * through the given Context, so the text changes with the resources while the constant stays the
 * same.
 */
package com.allalio.dysport.model.enums;

import android.content.Context;

import androidx.annotation.StringRes;

import com.allalio.dysport.R;

public enum EnumRulerPosition {
     MIN(R.string.ruler_min),
     MAX(R.string.ruler_max),
     RECOMMENDED(R.string.ruler_recommanded);

     private int resId;

     EnumRulerPosition(@StringRes int resId){
          this.resId = resId;
     }

     /**
      * Returns display text only. Code that compares positions should compare the constants, not
      * this string.
      */
     public String getValue(Context context){

          return context.getString(resId);
     }
}
