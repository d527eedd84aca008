/*
 * Step1Adult brings together the parsed dose data (bottles, positions and max values) with the
 * patient information and two boolean flags. create builds it through the concrete class, whose
 * constructor throws NullPointerException if any of the four object arguments is null.
 */
package com.allalio.dysport.model.doseadult;

import com.google.auto.value.AutoValue;
import com.allalio.dysport.model.BottlePrescription;
import com.allalio.dysport.model.PatientInformations;

import java.util.List;

@AutoValue
public abstract class Step1Adult {

    public abstract PatientInformations getPatientInformations();
    public abstract List<BottlePrescription> getBottlePrescriptionList();
    public abstract List<MusclePositionAdult> getMusclePositions();
    public abstract MaxInjectionValuesAdult getMaxInjectionValues();
    public abstract boolean getUpper();
    public abstract boolean getLower();

    /**
     * The arguments are passed on in the same order the concrete constructor declares them.
     * Swapping upper and lower here would compile without error, so keep that order when changing
     * the signature.
     */
    public static Step1Adult create(PatientInformations patientInformations,
                                    List<BottlePrescription> bottlePrescriptionList,
                                    List<MusclePositionAdult> musclePositions,
                                    MaxInjectionValuesAdult maxInjectionValues,
                                    boolean upper,
                                    boolean lower){

        return new AutoValue_Step1Adult(patientInformations, bottlePrescriptionList, musclePositions, maxInjectionValues, upper, lower);
    }

}
