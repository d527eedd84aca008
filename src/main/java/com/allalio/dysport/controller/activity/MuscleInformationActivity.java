/*
 * Shows one muscle passed as a serialized intent extra under MUSCLE_KEY: its name on a gray
 * background, its adult dose range and its image, with the units view hidden and a close button.
 * Missing extras trigger finish, but onCreate carries on, and the view filling runs only when the
 * muscle has both adult data and an enum value.
 */
package com.allalio.dysport.controller.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.databinding.FragmentMuscleInformationBinding;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.utils.MuscleImageUtils;

import java.util.Locale;

public class MuscleInformationActivity extends ABaseActivity {

    public static final String MUSCLE_KEY = "muscle_in_bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentMuscleInformationBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_muscle_information);
        // finish() does not leave onCreate, so the lines below still run; the null checks below
        // keep them from touching a missing muscle.
        if (getIntent().getExtras() == null || getIntent().getSerializableExtra(MUSCLE_KEY) == null) {
            finish();
        }
        binding.btnClose.setOnClickListener(view -> finish());
        Muscle musclePassed = (Muscle) getIntent().getSerializableExtra(MUSCLE_KEY);
        if (musclePassed != null && musclePassed.getAdultMuscle() != null && musclePassed.getEnumMuscle() != null) {
            binding.muscleName.setText(musclePassed.getEnumMuscle().getName(this));
            // For example, a minimum of 50 and a maximum of 200 give "50 - 200 " followed by the
            // adult units string.
            binding.doseRange.setText(String.format(Locale.getDefault(), "%d - %d " + getString(R.string.adult_units), musclePassed.getAdultMuscle().getMinDose(), musclePassed.getAdultMuscle().getMaxDose()));
            binding.muscleName.setBackgroundColor(getResources().getColor(R.color.colorMenuGray));
            binding.units.setVisibility(View.GONE);
            binding.muscleImage.setImageBitmap(MuscleImageUtils.getMuscleImageFromEnum(this, musclePassed.getEnumMuscle()));
        }
    }
}
