/*
 * Fills and clears the five view fields that Page3AdultFragment uses: the row container, the
 * selected-doses label, the total, the maximum and the loading text. The constructor needs the
 * inflated root on the UI thread. ButterKnife's required lookups throw if an id is missing or has
 * the wrong type. unbind() nulls the fields and throws if it is called a second time.
 */
package com.allalio.dysport.controller.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allalio.dysport.R;

public class Page3AdultFragment_ViewBinding implements Unbinder {
	private Page3AdultFragment target;

	@UiThread
	public Page3AdultFragment_ViewBinding(Page3AdultFragment target, View source) {
		this.target = target;

		target.layoutDoseSelectionByMuscle = Utils.findRequiredViewAsType(source, R.id.layout_dose_selection_by_muscle, "field 'layoutDoseSelectionByMuscle'", LinearLayout.class);
		target.textSelectedDoses = Utils.findRequiredViewAsType(source, R.id.text_selected_doses, "field 'textSelectedDoses'", TextView.class);
		target.textTotalDose = Utils.findRequiredViewAsType(source, R.id.text_total_dose, "field 'textTotalDose'", TextView.class);
		target.textMaximumDose = Utils.findRequiredViewAsType(source, R.id.text_maximum_dose, "field 'textMaximumDose'", TextView.class);
		target.textLoading = Utils.findRequiredViewAsType(source, R.id.text_loading, "field 'textLoading'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Page3AdultFragment target = this.target;
		// The first call cleared target, so any later call throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layoutDoseSelectionByMuscle = null;
		target.textSelectedDoses = null;
		target.textTotalDose = null;
		target.textMaximumDose = null;
		target.textLoading = null;
	}
}
