/*
 * Maps each EnumMuscle to its drawable and decodes that drawable into a new Bitmap on every call,
 * with no caching; the Context supplies the resources. Muscles without a case get null, so callers
 * must handle a missing image.
 */
package com.allalio.dysport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.allalio.dysport.R;
import com.allalio.dysport.model.enums.EnumMuscle;

public class MuscleImageUtils {
    /**
     * Returns a freshly decoded, full-size Bitmap. BitmapFactory.decodeResource itself returns
     * null when a resource cannot be decoded, so a null result can come from either path. A null
     * enumMuscle throws NullPointerException at the switch.
     */
    public static Bitmap getMuscleImageFromEnum(Context context, EnumMuscle enumMuscle) {
        switch (enumMuscle) {
            // Each case names one drawable; a muscle added to EnumMuscle needs its own case here,
            // or it falls through to the default.
            case FLEXOR_DIGITORUM_SUPERFICIALIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_digitorum_superficialis);
            case FLEXOR_POLLICIS_LONGUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_pollicis_longus);
            case FLEXOR_DIGITORUM_PROFONDUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_digitorum_profundus);
            case ADDUCTOR_POLLICIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adductor_pollicis);
            case BICEPS_BRACHII:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_biceps_brachi);
            case BRACHIORADIALIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_brachioradialis);
            case BRACHIALIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_brachialis);
            case PRONTAOR_TERES:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_pronator_teres);
            case FLEXOR_CARPI_RADIALIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_carpi_radialis);
            case FLEXOR_CARPI_ULNARIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_carpi_ulnaris);
            case LATISSIMUS_DORSI:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_latissimus_dorsi);
            case TRICEPS_BRACHII:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_triceps_brachii);
            case PECTORIALIS_MAJOR:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_pectoralis_major);
            case SUBSCAPULARIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_subscapularis);
            case GLUTEUS_MAXIMUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_gluteus_maximus);
            case ADULT_HAMSTRINGS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adult_hamstrings);
            // The gastrocnemius has three separate entries, whole, lateral and medial, and each
            // has its own image.
            case ADULT_GASTROCNEMIUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adult_gastrocnemius);
            case ADULT_GASTROCNEMIUS_LATERAL:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adult_gastrocnemius_lateral);
            case ADULT_GASTROCNEMIUS_MEDIAL:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adult_gastrocnemius_medial);
            case ADULT_SOLEUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adult_soleus);
            case ADULT_TIBIALIS_POSTERIOR:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adult_tibialis_posterior);
            case FLEXOR_DIGITORUM_LONGUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_digitorum_longus);
            case FLEXOR_HALLUCIS_LONGUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_hallucis_longus);
            case FLEXOR_DIGITORUM_BREVIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_digitorum_brevis);
            case FLEXOR_HALLUCIS_BREVIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_flexor_hallucis_brevis);
            case ADDUCTOR_BREVIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adductor_brevis);
            case ADDUCTOR_LONGUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adductor_longus);
            case ADDUCTOR_MAGNUS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_adductor_magnus);
            case GRACILLIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_gracilis);
            case RECTUS_FEMORIS:
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.muscle_rectus_femoris);

            // Reached by any enum constant that is not listed above.
            default:
                return null;
        }
    }
}
