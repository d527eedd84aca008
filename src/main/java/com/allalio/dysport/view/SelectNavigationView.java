package com.allalio.dysport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.allalio.dysport.R;

/**
 * Step bar of the main screen. It holds the five step markers navigation_selected_icon1..5 and
 * shows only the marker of the current step (marked selected); the activity colours them. Step 0
 * is marked once inflated, since the activity first calls setItemSelected on a page change.
 */
public class SelectNavigationView extends LinearLayout {

    private static final int[] ICON_IDS = {
            R.id.navigation_selected_icon1,
            R.id.navigation_selected_icon2,
            R.id.navigation_selected_icon3,
            R.id.navigation_selected_icon4,
            R.id.navigation_selected_icon5
    };

    public SelectNavigationView(Context context) {
        super(context);
    }

    public SelectNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setItemSelected(0);
    }

    /**
     * Shows the marker of step (0 to 4) and hides the others; a step out of range hides them all.
     */
    public void setItemSelected(int step) {
        for (int i = 0; i < ICON_IDS.length; i++) {
            View icon = findViewById(ICON_IDS[i]);
            if (icon != null) {
                icon.setSelected(i == step);
                icon.setVisibility(i == step ? VISIBLE : INVISIBLE);
            }
        }
    }
}
