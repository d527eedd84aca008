/*
 * Builds a list of SMPC page names from string formats and integer counts. It feeds the list to an
 * SMPCPagerAdapter shown in a vertical pager on a full-screen screen.
 */
package com.allalio.dysport.controller.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.controller.adapter.SMPCPagerAdapter;
import com.allalio.dysport.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class SMPCActivity extends ABaseActivity
{
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smpc);
        enableFullscreen();

        List<String> contents = new ArrayList<>();
        // With nb_smpc_page set to 3, names are formatted with 1, 2 and 3 from smpc_page_name. A
        // count of zero or less adds nothing.
        int nb = getResources().getInteger(R.integer.nb_smpc_page);
        for (int i = 1; i <= nb; i++)
        {
            contents.add(getString(R.string.smpc_page_name, i));
        }
        int nb2 = getResources().getInteger(R.integer.nb_smpc_page_2);

        // The second series is appended after the first, so its pages follow in the pager. A count
        // of zero or less skips it entirely.
        if (nb2 > 0)
        {
            for (int i = 1; i <= nb2; i++)
            {
                contents.add(getString(R.string.smpc_page_name_2, i));
            }
        }

        SMPCPagerAdapter adapter = new SMPCPagerAdapter(getSupportFragmentManager(), contents);
        viewPager.setAdapter(adapter);
    }
}
