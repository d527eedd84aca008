/*
 * Fills the view fields of a Page2FragmentChild from its inflated layout and later clears them
 * again. The constructor looks up twenty-three views by id. For each of five muscle rows it binds
 * a container, a name label and a left and a right CheckButton. It also binds a title, a
 * maximum-dose container and that block's label. unbind() nulls the same fields, so the fragment
 * must not touch them afterwards, and a binding can be released only once.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalio.dysport.R;
import com.allalio.dysport.view.CheckButton;

public class Page2FragmentChild_ViewBinding implements Unbinder {
	/**
	 * Fragment whose fields are filled here. unbind() sets this to null so that a repeated call
	 * can tell the bindings are gone.
	 */
	private Page2FragmentChild target;

	/**
	 * Must run on the UI thread with the root view already inflated. ButterKnife's required
	 * lookups throw if an id is missing from source, and the message names the field. A layout
	 * lacking one of these ids therefore fails here instead of later with a null field.
	 */
	@UiThread
	public Page2FragmentChild_ViewBinding(Page2FragmentChild target, View source) {
		this.target = target;

		// Container rows are bound as plain View, so no cast is checked for them. The label and
		// button lookups below also check the type and throw on a mismatch.
		target.layoutMuscle1 = Utils.findRequiredView(source, R.id.layout_muscle_1, "field 'layoutMuscle1'");
		target.textMuscle1 = Utils.findRequiredViewAsType(source, R.id.text_muscle_1, "field 'textMuscle1'", TextView.class);
		// Each muscle row pairs a left and a right CheckButton. Rows 1 to 5 repeat the same four
		// lookups with their own ids.
		target.checkButtonLeftMuscle1 = Utils.findRequiredViewAsType(source, R.id.check_button_left_muscle_1, "field 'checkButtonLeftMuscle1'", CheckButton.class);
		target.checkButtonRightMuscle1 = Utils.findRequiredViewAsType(source, R.id.check_button_right_muscle_1, "field 'checkButtonRightMuscle1'", CheckButton.class);
		target.layoutMuscle2 = Utils.findRequiredView(source, R.id.layout_muscle_2, "field 'layoutMuscle2'");
		target.textMuscle2 = Utils.findRequiredViewAsType(source, R.id.text_muscle_2, "field 'textMuscle2'", TextView.class);
		target.checkButtonLeftMuscle2 = Utils.findRequiredViewAsType(source, R.id.check_button_left_muscle_2, "field 'checkButtonLeftMuscle2'", CheckButton.class);
		target.checkButtonRightMuscle2 = Utils.findRequiredViewAsType(source, R.id.check_button_right_muscle_2, "field 'checkButtonRightMuscle2'", CheckButton.class);
		target.layoutMuscle3 = Utils.findRequiredView(source, R.id.layout_muscle_3, "field 'layoutMuscle3'");
		target.textMuscle3 = Utils.findRequiredViewAsType(source, R.id.text_muscle_3, "field 'textMuscle3'", TextView.class);
		target.checkButtonLeftMuscle3 = Utils.findRequiredViewAsType(source, R.id.check_button_left_muscle_3, "field 'checkButtonLeftMuscle3'", CheckButton.class);
		target.checkButtonRightMuscle3 = Utils.findRequiredViewAsType(source, R.id.check_button_right_muscle_3, "field 'checkButtonRightMuscle3'", CheckButton.class);
		target.layoutMuscle4 = Utils.findRequiredView(source, R.id.layout_muscle_4, "field 'layoutMuscle4'");
		target.textMuscle4 = Utils.findRequiredViewAsType(source, R.id.text_muscle_4, "field 'textMuscle4'", TextView.class);
		target.checkButtonLeftMuscle4 = Utils.findRequiredViewAsType(source, R.id.check_button_left_muscle_4, "field 'checkButtonLeftMuscle4'", CheckButton.class);
		target.checkButtonRightMuscle4 = Utils.findRequiredViewAsType(source, R.id.check_button_right_muscle_4, "field 'checkButtonRightMuscle4'", CheckButton.class);
		target.layoutMuscle5 = Utils.findRequiredView(source, R.id.layout_muscle_5, "field 'layoutMuscle5'");
		target.textMuscle5 = Utils.findRequiredViewAsType(source, R.id.text_muscle_5, "field 'textMuscle5'", TextView.class);
		target.checkButtonLeftMuscle5 = Utils.findRequiredViewAsType(source, R.id.check_button_left_muscle_5, "field 'checkButtonLeftMuscle5'", CheckButton.class);
		target.checkButtonRightMuscle5 = Utils.findRequiredViewAsType(source, R.id.check_button_right_muscle_5, "field 'checkButtonRightMuscle5'", CheckButton.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		// The patient maximum-dose block is bound twice: as a container here and as its text label
		// on the next line.
		target.layoutPatientMaximumDoses = Utils.findRequiredView(source, R.id.layout_patient_maximum_doses, "field 'layoutPatientMaximumDoses'");
		target.textMaximumDose = Utils.findRequiredViewAsType(source, R.id.text_maximum_dose, "field 'textMaximumDose'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Page2FragmentChild target = this.target;
		// A repeated unbind finds target already null and throws instead of silently doing
		// nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields, so even a call that overlaps cleanup hits the check above on
		// its next run.
		this.target = null;

		// Dropping the view references lets the old view hierarchy be collected while the fragment
		// instance itself lives on.
		target.layoutMuscle1 = null;
		target.textMuscle1 = null;
		target.checkButtonLeftMuscle1 = null;
		target.checkButtonRightMuscle1 = null;
		target.layoutMuscle2 = null;
		target.textMuscle2 = null;
		target.checkButtonLeftMuscle2 = null;
		target.checkButtonRightMuscle2 = null;
		target.layoutMuscle3 = null;
		target.textMuscle3 = null;
		target.checkButtonLeftMuscle3 = null;
		target.checkButtonRightMuscle3 = null;
		target.layoutMuscle4 = null;
		target.textMuscle4 = null;
		target.checkButtonLeftMuscle4 = null;
		target.checkButtonRightMuscle4 = null;
		target.layoutMuscle5 = null;
		target.textMuscle5 = null;
		target.checkButtonLeftMuscle5 = null;
		target.checkButtonRightMuscle5 = null;
		target.title = null;
		target.layoutPatientMaximumDoses = null;
		target.textMaximumDose = null;
	}
}
