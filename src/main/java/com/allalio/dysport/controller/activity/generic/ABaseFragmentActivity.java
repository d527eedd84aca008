package com.allalio.dysport.controller.activity.generic;

/**
 * Base of the activities that host pager fragments (MainActivity); it needs nothing beyond
 * ABaseActivity, whose AppCompatActivity supplies getSupportFragmentManager.
 */
public abstract class ABaseFragmentActivity extends ABaseActivity {
}
