/*
 * Displays the prescribing information as fourteen page images in a VerticalViewPager. A "page X
 * of N" label is kept in step through a page-change listener. The share button hands the bundled
 * raw PDF to PdfHelper, and the back button follows the system back behaviour.
 */
package com.allalio.dysport.controller.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.controller.adapter.PrescribingInformationAdapter;
import com.allalio.dysport.helper.PdfHelper;
import com.allalio.dysport.view.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

public class PrescribingInformationActivity extends ABaseActivity
{
    @BindView(R.id.information_page)
    VerticalViewPager informationPager;
    @BindView(R.id.page_selected)
    TextView pageSelected;
    private String pageSelectedFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescribing_information);

        // List order is the order the pager shows the pages. The list's size is the total in the
        // label, so adding a drawable here raises the count automatically.
        List<Integer> displayImages = new ArrayList<Integer>()
        {{
            add(R.drawable.pi_pg1);
            add(R.drawable.pi_pg2);
            add(R.drawable.pi_pg3);
            add(R.drawable.pi_pg4);
            add(R.drawable.pi_pg5);
            add(R.drawable.pi_pg6);
            add(R.drawable.pi_pg7);
            add(R.drawable.pi_pg8);
            add(R.drawable.pi_pg9);
            add(R.drawable.pi_pg10);
            add(R.drawable.pi_pg11);
            add(R.drawable.pi_pg12);
            add(R.drawable.pi_pg13);
            add(R.drawable.pi_pg14);
        }};

        // The format takes two string arguments, current page then total. It is kept in a field so
        // the listener can reuse it on every page change.
        pageSelectedFormat = getString(R.string.us_pdf_pagenumbers);
        // Sets "1 of 14" up front, because the listener is added only after the adapter and is not
        // called for the initial page.
        pageSelected.setText(String.format(pageSelectedFormat, String.valueOf(1), String.valueOf(displayImages.size())));

        informationPager.setAdapter(new PrescribingInformationAdapter(getSupportFragmentManager(), displayImages));
        informationPager.setClipToPadding(false);
        informationPager.setPadding(0, 0, 0, 0);
        informationPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // position is zero-based, so the last page, position 13, shows as "14" of "14".
                pageSelected.setText(String.format(pageSelectedFormat, String.valueOf(position + 1), String.valueOf(displayImages.size())));
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }

    @OnClick(R.id.btn_share_pdf)
    protected void sharePDF()
    {
        // Shares the raw PDF under the file name "Prescribing_Information.pdf".
        PdfHelper.shareRawResource(this, R.raw.prescribing_information, "Prescribing_Information.pdf");
    }

    @OnClick(R.id.btn_back)
    protected void onBackClicked()
    {
        onBackPressed();
    }
}
