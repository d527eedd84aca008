package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Prints a PrintDocumentAdapter (for example a WebView's) straight into a PDF file, then tells the
 * listener. It lives in android.print because the layout and write callbacks can only be created
 * from this package.
 */
public class PdfPrint {

    private static final String TAG = PdfPrint.class.getSimpleName();

    private final PrintAttributes printAttributes;
    private final PdfPrintListener listener;

    public PdfPrint(PrintAttributes printAttributes, PdfPrintListener listener) {
        this.printAttributes = printAttributes;
        this.listener = listener;
    }

    /**
     * Lays the document out with the attributes given at construction, writes all its pages to
     * fileName in directory (created when missing, the file truncated when present), and calls the
     * listener once the write has finished.
     */
    public void print(final PrintDocumentAdapter printAdapter, final File directory, final String fileName) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, getOutputFile(directory, fileName), new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        super.onWriteFinished(pages);
                        listener.onPrintComplete();
                    }
                });
            }
        }, null);
    }

    private ParcelFileDescriptor getOutputFile(File directory, String fileName) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        try {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + file, e);
            return null;
        }
    }

    public interface PdfPrintListener {
        void onPrintComplete();
    }
}
