/*
 * Names every muscle the app can label, each tied to one string resource. getName looks up the
 * display text through the Context at call time, so the label follows the resources that apply,
 * such as the device language. Because the constants are a Java enum, their declaration order sets
 * ordinal() and the order of values(). Inserting a constant in the middle therefore shifts the
 * ordinal of every constant after it, and renaming a constant changes the string that name() and
 * valueOf() use.
 */
package com.allalio.dysport.model.enums;

import android.content.Context;

import androidx.annotation.StringRes;

import com.allalio.dysport.R;

public enum EnumMuscle {

     HIP_ADDUCTORS(R.string.hip_adductors),
     HAMSTRINGS(R.string.hamstrings),
     GASTRONEMIUS(R.string.gastrocnemius),
     SOLEUS(R.string.soleus),
     TIBIALIS_POSTERIOR(R.string.tibialis_posterior),
     FLEXOR_DIGITORUM_SUPERFICIALIS(R.string.flexor_digitorum_superficialis),
     FLEXOR_POLLICIS_LONGUS(R.string.flexor_pollicis_longus),
     FLEXOR_DIGITORUM_PROFONDUS(R.string.flexor_digitorum_profondus),
     ADDUCTOR_POLLICIS(R.string.adductor_pollicis),
     BICEPS_BRACHII(R.string.biceps_brachii),
     BRACHIORADIALIS(R.string.brachioradialis),
     BRACHIALIS(R.string.brachialis),
     PRONTAOR_TERES(R.string.pronator_teres),
     FLEXOR_CARPI_RADIALIS(R.string.flexor_carpi_radialis),
     FLEXOR_CARPI_ULNARIS(R.string.flexor_carpi_ulnaris),
     LATISSIMUS_DORSI(R.string.latissimus_dorsi),
     TRICEPS_BRACHII(R.string.triceps_brachii),
     PECTORIALIS_MAJOR(R.string.pectorialis_major),
     SUBSCAPULARIS(R.string.subscapularis),
     GLUTEUS_MAXIMUS(R.string.gluteus_maximus),

     /**
      * The constants from here on form a second block that continues the ordinals of the first.
      * Some of them reuse a muscle name with the ADULT_ prefix but point to different string
      * resources.
      */
     ADULT_HAMSTRINGS(R.string.adult_hamstrings),
     ADULT_GASTROCNEMIUS(R.string.adult_gastrocnemius),
     ADULT_GASTROCNEMIUS_LATERAL(R.string.adult_gastrocnemius_lateral),
     ADULT_GASTROCNEMIUS_MEDIAL(R.string.adult_gastrocnemius_medial),
     MEDIAL_HEAD(R.string.medial_head),
     LATERAL_HAED(R.string.lateral_head),
     ADULT_SOLEUS(R.string.adult_soleus),
     ADULT_TIBIALIS_POSTERIOR(R.string.adult_tibialis_posterior),
     FLEXOR_DIGITORUM_LONGUS(R.string.flexor_digitorum_longus),
     FLEXOR_HALLUCIS_LONGUS(R.string.flexor_hallucis_longus),
     ADDUCTOR_BREVIS(R.string.adductor_brevis),
     ADDUCTOR_LONGUS(R.string.adductor_longus),
     ADDUCTOR_MAGNUS(R.string.adductor_magnus),
     RECTUS_FEMORIS(R.string.rectus_femoris),
     GRACILLIS(R.string.gracilis),
     FLEXOR_DIGITORUM_BREVIS(R.string.flexor_digitorum_brevis),
     FLEXOR_HALLUCIS_BREVIS(R.string.flexor_hallucis_brevis);

     /**
      * Set only in the constructor. Because each constant is a single shared instance, this
      * resource id is the same wherever the constant is used.
      */
     private int resId;

     EnumMuscle(@StringRes int resId) {
          this.resId = resId;
     }

     /**
      * Context.getString throws Resources.NotFoundException if the id does not resolve, so each
      * constant needs its string resource to exist.
      */
     public String getName(Context context) {
          return context.getString(resId);
     }
}
