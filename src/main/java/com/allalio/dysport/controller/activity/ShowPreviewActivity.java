/*
 * Renders HTML built by JsoupHelper from the shared App.dySportModel in a zoomable WebView. Save
 * hides the button, shows progress and asks PdfHelper to print the WebView to a PDF, with this
 * activity as the PdfPrintListener. onPrintComplete restores the button, wraps the PDF in a
 * FileProvider URI and offers it through a share chooser. The screen is reported to TrackerHelper
 * on every resume.
 */
package com.allalio.dysport.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.generic.ABaseActivity;
import com.allalio.dysport.helper.JsoupHelper;
import com.allalio.dysport.helper.PdfHelper;
import com.allalio.dysport.helper.TrackerHelper;
import com.allalio.dysport.utils.UIUtils;

import java.io.File;

public class ShowPreviewActivity extends ABaseActivity implements PdfPrint.PdfPrintListener
{
    /**
     * Used both when the PDF is written and when it is attached, so the two must stay the same
     * name.
     */
    private static final String PDF_NAME = "Dysport.pdf";
    private static final int A4_WIDTH = 827;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.progress)
    View progressView;
    @BindView(R.id.btn_save_pdf)
    View btnSavePdf;

    @Override
    protected void onResume()
    {
        super.onResume();
        TrackerHelper.setScreenName(this, "extract");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_preview);

        if (App.dySportModel == null)
            finish();

        String htmlContent = JsoupHelper.getHtmlContent(getApplicationContext(), App.dySportModel);
        // Initial scale 1 together with overview mode and the wide viewport starts the page fully
        // zoomed out, so it fits the screen width.
        webview.setInitialScale(1);
        final WebSettings settings = webview.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Worked values: with fontScale 1.0 this gives 100, and with fontScale 1.3 it gives 99.7,
        // truncated to 99.
        settings.setTextZoom((int) (1.0f - getResources().getConfiguration().fontScale + 100f));
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Loads the HTML string directly with an empty base URL and empty history URL.
        webview.loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "");
    }

    @OnClick(R.id.btn_back)
    protected void onClickBack()
    {
        onBackPressed();
    }

    @OnClick(R.id.btn_save_pdf)
    protected void onClickSavePDF()
    {
        // The button stays hidden until onPrintComplete brings it back, so a second export cannot
        // start while one is running.
        progressView.setVisibility(View.VISIBLE);
        btnSavePdf.setVisibility(View.GONE);
        generatePDF();
    }

    private void generatePDF()
    {
        // The WebView's print adapter, named "pdf_export", is what PdfHelper turns into the file
        // called PDF_NAME.
        PrintDocumentAdapter printDocumentAdapter = webview.createPrintDocumentAdapter("pdf_export");
        PdfHelper.createPdfFromPrintAdapter(this, this, printDocumentAdapter, PDF_NAME);
    }

    @Override
    public void onPrintComplete()
    {
        progressView.setVisibility(View.GONE);
        btnSavePdf.setVisibility(View.VISIBLE);

        // Expects the PDF under the app's external Downloads directory. FileProvider exposes it as
        // a content URI so the receiving app can read it.
        Uri attachmentUri = FileProvider.getUriForFile(this, "com.ipsen.dysport.dosing.us.provider", new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + PDF_NAME));
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("vnd.android.cursor.dir/email");
        emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, attachmentUri);
        // Opens a chooser with an empty title so the user picks the app that receives the
        // attachment.
        startActivity(Intent.createChooser(emailIntent, ""));
    }

    /**
     * Scale in percent that fits an A4 page width to the screen width.
     */
    private int getScale()
    {
        int screenWidth = UIUtils.getWidthScreenSize(this);
        Double val = (screenWidth) / ((double) A4_WIDTH);
        val = val * 100d;
        return val.intValue();
    }
}
