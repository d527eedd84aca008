/*
 * Produces PDF files in the app-specific Downloads folder on external storage. shareRawResource
 * copies a bundled raw resource there under the given name, turns the file into a content URI
 * through FileProvider and opens a share chooser for it. createPdfFromPrintAdapter passes a print
 * adapter, that folder and a file name to PdfPrint, with A4 paper, 600 dpi and no margins.
 */
package com.allalio.dysport.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import androidx.annotation.RawRes;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfHelper {

    private static String getAbsoluteRawPdfPath(Context context, String filename) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + filename;
    }

    public static void shareRawResource(Context context, @RawRes int rawId, String filename) {
        try {
            File file = new File(getAbsoluteRawPdfPath(context, filename));
            // An existing file with the same name is deleted first, so the new copy replaces it.
            if (file.exists()) {
                file.delete();
            }
            InputStream is = context.getResources().openRawResource(rawId);
            OutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[100000];
            int read;
            while (is.available() > 0) {

                read = is.read(buffer, 0, buffer.length);

                if (read == -1) {
                    break;
                }
                fos.write(buffer, 0, read);
            }
            is.close();
            fos.close();
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the copy failed, because the exceptions above are only printed. The
        // authority must match a FileProvider declared for the app, and the file must sit under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(
                context,
                "com.ipsen.dysport.dosing.us.provider",
                new File(getAbsoluteRawPdfPath(context, filename))
        );

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The send intent carries the file as EXTRA_STREAM, and the chooser is shown with an empty
        // title.
        emailIntent.setType("vnd.android.cursor.dir/email");
        context.startActivity(Intent.createChooser(emailIntent, ""));
    }

    public static void createPdfFromPrintAdapter(Context context, PdfPrint.PdfPrintListener listener, PrintDocumentAdapter printDocumentAdapter, String filename) {
        PrintAttributes printAttributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        PdfPrint pdfPrint = new PdfPrint(printAttributes, listener);

        pdfPrint.print(printDocumentAdapter, new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator), filename);
    }
}
