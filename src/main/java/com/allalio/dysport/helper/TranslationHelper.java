/*
 * Maps snake_case keys to app values: muscle keys become EnumMuscle constants, and section or
 * popup keys become text from the app's string resources. Both methods are stateless static
 * lookups built on exact, case-sensitive String switches, so they need no setup before use.
 * Unmatched keys fall back rather than fail: the muscle lookup yields null and the text lookup
 * yields a fixed placeholder. A null key throws NullPointerException in either method, because a
 * switch on a String dereferences it.
 */
package com.allalio.dysport.helper;

import android.content.Context;

import com.allalio.dysport.R;
import com.allalio.dysport.model.enums.EnumMuscle;

public class TranslationHelper {
    /**
     * Returns the constant whose key matches exactly; "biceps_brachii" gives BICEPS_BRACHII, while
     * "Biceps_Brachii" or any key not listed leaves target null, so callers must check the result
     * before using it.
     */
    public static EnumMuscle getMuscleEnumFromName(String name)
    {
        EnumMuscle target= null;
        // The grouping comments below only order the cases; matching depends on the exact string
        // alone, so adding a muscle needs one new case here plus an existing EnumMuscle constant.
        switch (name)
        {
            //Finger flexor
            case "flexor_digitorum_superficialis":target = EnumMuscle.FLEXOR_DIGITORUM_SUPERFICIALIS;break;
            case "flexor_pollicis_longus":target = EnumMuscle.FLEXOR_POLLICIS_LONGUS;break;
            case "flexor_digitorum_profondus":target = EnumMuscle.FLEXOR_DIGITORUM_PROFONDUS;break;
            //Elbow flexor
            case "adductor_pollicis":target = EnumMuscle.ADDUCTOR_POLLICIS;break;
            case "biceps_brachii":target = EnumMuscle.BICEPS_BRACHII;break;
            case "brachioradialis":target = EnumMuscle.BRACHIORADIALIS;break;
            case "pronator_teres":target = EnumMuscle.PRONTAOR_TERES;break;
            //Wrist flexor
            case "flexor_carpi_radialis":target = EnumMuscle.FLEXOR_CARPI_RADIALIS;break;
            case "flexor_carpi_ulnaris":target = EnumMuscle.FLEXOR_CARPI_ULNARIS;break;
            //shoulder
            case "latissimus_dorsi":target = EnumMuscle.LATISSIMUS_DORSI;break;
            case "triceps_brachii":target = EnumMuscle.TRICEPS_BRACHII;break;
            case "pectorialis_major":target = EnumMuscle.PECTORIALIS_MAJOR;break;
            //adult
            case "adult_hamstrings":target = EnumMuscle.ADULT_HAMSTRINGS;break;
            case "adult_gastrocnemius":target = EnumMuscle.ADULT_GASTROCNEMIUS;break;
            case "adult_gastrocnemius_lateral":target = EnumMuscle.ADULT_GASTROCNEMIUS_LATERAL;break;
            case "adult_gastrocnemius_medial":target = EnumMuscle.ADULT_GASTROCNEMIUS_MEDIAL;break;
            case "adult_soleus":target = EnumMuscle.ADULT_SOLEUS;break;
            case "adult_tibialis_posterior":target = EnumMuscle.ADULT_TIBIALIS_POSTERIOR;break;
            case "flexor_digitorum_longus":target = EnumMuscle.FLEXOR_DIGITORUM_LONGUS;break;
            case "flexor_hallucis_longus":target = EnumMuscle.FLEXOR_HALLUCIS_LONGUS;break;
            case "adductor_brevis":target = EnumMuscle.ADDUCTOR_BREVIS;break;
            case "adductor_longus":target = EnumMuscle.ADDUCTOR_LONGUS;break;
            case "adductor_magnus":target = EnumMuscle.ADDUCTOR_MAGNUS;break;
            case "rectus_femoris":target = EnumMuscle.RECTUS_FEMORIS;break;
            case "flexor_hallucis_brevis":target = EnumMuscle.FLEXOR_HALLUCIS_BREVIS;break;
            case "flexor_digitorum_brevis":target = EnumMuscle.FLEXOR_DIGITORUM_BREVIS;break;
            case "brachialis":target = EnumMuscle.BRACHIALIS;break;
            case "subscapularis":target = EnumMuscle.SUBSCAPULARIS;break;
            case "gluteus_maximus":target = EnumMuscle.GLUTEUS_MAXIMUS;break;
            case "medial_head":target = EnumMuscle.MEDIAL_HEAD;break;
            case "lateral_head":target = EnumMuscle.LATERAL_HAED;break;
            case "gracilis":target = EnumMuscle.GRACILLIS;break;
        }

        return target;
    }

    /**
     * Resolves the key through Context.getString, which returns the resource text for the current
     * configuration, such as the device locale. For an unknown key the context is never touched
     * and the placeholder comes back instead of null.
     */
    public static String getResourcesStringFromJsonKey(Context context,String jsonKey)
    {
        // Kept when no case matches; it is visible text, so a missing mapping shows on screen
        // rather than causing a crash.
        String result = "NO TRANSLATION FOUND";

        switch (jsonKey)
        {
            case "finger_flexors":result = context.getString(R.string.finger_flexors);break;
            case "elbow_flexors_pronator":result = context.getString(R.string.elbow_flexors_pronator);break;
            case "wrist_flexors":result = context.getString(R.string.wrist_flexors);break;
            case "shoulder_muscle":result = context.getString(R.string.shoulder_muscle); break;
            case "posterior":result = context.getString(R.string.posterior);break;
            case "anterior":result = context.getString(R.string.anterior);break;
            case "plantar_foot_muscle":result = context.getString(R.string.plantar_foot_muscle); break;
            case "adult_popup_shoulder_info":result = context.getString(R.string.adult_popup_shoulder_info);break;
        }

        return result;
    }
}
