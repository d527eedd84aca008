/*
 * Robolectric tests that drive the prescribing-information pager, the SMPC pager and the
 * main-screen footer through real views, synthetic touch events and clicks, then check page
 * labels, shown drawables, image matrix scale, started intents and the copied PDF. Before each
 * test, setUp resets static state that would otherwise carry over between tests: the app model,
 * the FileProvider root cache and the ButterKnife click gate. Each helper that sends input idles
 * the main looper afterwards, so posted callbacks run before the test asserts. currentPage finds
 * the visible pager child by its layout offset, and the image checks build on that.
 */
package com.allalio.dysport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.core.content.FileProvider;

import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.MainActivity;
import com.allalio.dysport.controller.activity.PrescribingInformationActivity;
import com.allalio.dysport.controller.activity.SMPCActivity;
import com.allalio.dysport.controller.activity.WebViewFullScreenActivity;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.utils.RawUtils;
import com.allalio.dysport.view.TouchImageView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The prescribing-information viewer, the SMPC viewer and the app footer.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * Runs before every test and resets static fields, because these live for the whole test JVM
     * and not for a single activity.
     */
    @Before
    public void setUp() throws Exception {
        // Each test starts with no model, and startMain installs a fresh one where a test needs
        // it.
        App.dySportModel = null;
        // FileProvider caches its roots per authority, and Robolectric gives each test new folders.
        Field providerCache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection must open it before the read. Once the cache is
        // cleared, the next FileProvider lookup rebuilds its roots from this test's folders.
        providerCache.setAccessible(true);
        ((Map<?, ?>) providerCache.get(null)).clear();
        // ButterKnife ignores a click until its posted re-enable runs; a click at the end of an
        // earlier test leaves that runnable in a main looper queue that Robolectric has since reset.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so setting it to true lets the first click in this test through.
        enabled.setBoolean(null, true);
    }

    // ---- Prescribing information ----

    @Test
    public void prescribingInformation_showsFourteenPagesAndLabelFollowsPage() {
        PrescribingInformationActivity activity = Robolectric.buildActivity(PrescribingInformationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.information_page);
        TextView label = activity.findViewById(R.id.page_selected);

        // The label is one-based, so item 0 reads "Page 1 of 14".
        assertEquals(14, pager.getAdapter().getCount());
        assertEquals("Page 1 of 14", label.getText().toString());
        assertEquals(R.drawable.pi_pg1, shownDrawableRes(pager));

        // Index 13 is the last of the 14 pages. Idling runs the page-change callback that rewrites
        // the label and binds the page's image.
        pager.setCurrentItem(13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Page 14 of 14", label.getText().toString());
        assertEquals(R.drawable.pi_pg14, shownDrawableRes(pager));
    }

    @Test
    public void prescribingInformation_verticalSwipeTurnsPageHorizontalDoesNot() {
        PrescribingInformationActivity activity = Robolectric.buildActivity(PrescribingInformationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.information_page);
        TextView label = activity.findViewById(R.id.page_selected);
        // The swipes start from the pager's centre. The horizontal drag spans 280 px and the
        // vertical drag 360 px.
        float cx = pager.getWidth() / 2f;
        float cy = pager.getHeight() / 2f;

        // A 280 px leftward drag must leave the pager on item 0.
        swipe(pager, cx + 140, cy, cx - 140, cy);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Page 1 of 14", label.getText().toString());

        // A 360 px upward drag advances exactly one page, to item 1.
        swipe(pager, cx, cy + 180, cx, cy - 180);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Page 2 of 14", label.getText().toString());
    }

    @Test
    public void prescribingInformation_pinchZoomStopsAtMaxZoom() {
        PrescribingInformationActivity activity = Robolectric.buildActivity(PrescribingInformationActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.information_page);
        TouchImageView image = currentPage(pager).findViewById(R.id.image_holder);
        // The X scale after layout is the fitted scale. It must be positive for the 3x comparison
        // below to mean anything.
        float fitted = scaleOf(image);
        assertTrue(fitted > 0);

        // Fingers spread from 180 px apart to 900 px apart: a factor of 5, capped at 3.
        long t = SystemClock.uptimeMillis();
        float cx = image.getWidth() / 2f;
        float cy = image.getHeight() / 2f;
        // Finger 0 touches down at cx - 90. The next event adds finger 1, and its action carries
        // pointer index 1 in the shifted index bits.
        image.dispatchTouchEvent(pinch(t, t, MotionEvent.ACTION_DOWN, 1, cx, cy, 90));
        image.dispatchTouchEvent(pinch(t, t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 90));
        // The moves come 16 ms apart and each widens halfSpan by 30, so i = 12 gives 90 + 360 =
        // 450.
        for (int i = 1; i <= 12; i++) {
            image.dispatchTouchEvent(pinch(t, t + i * 16, MotionEvent.ACTION_MOVE, 2, cx, cy, 90 + i * 30));
        }
        // Finger 1 lifts first (POINTER_UP with index 1), then finger 0 ends the gesture, both at
        // halfSpan 450.
        image.dispatchTouchEvent(pinch(t, t + 220, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 450));
        image.dispatchTouchEvent(pinch(t, t + 230, MotionEvent.ACTION_UP, 1, cx, cy, 450));

        // The spread ratio is 900 / 180 = 5, but the scale must end at exactly 3 times fitted,
        // within 0.01.
        assertEquals(fitted * 3f, scaleOf(image), 0.01f);
    }

    @Test
    public void prescribingInformation_shareCopiesPdfToDownloadsAndSharesItThroughFileProvider() throws Exception {
        PrescribingInformationActivity activity = Robolectric.buildActivity(PrescribingInformationActivity.class).setup().get();
        // This is the path the share action writes to. The 4096 zero bytes placed there stand for
        // a leftover copy.
        File copy = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Prescribing_Information.pdf");
        // A stale copy from an earlier share is replaced by the bundled document.
        Files.write(copy.toPath(), new byte[4096]);

        click(activity.findViewById(R.id.btn_share_pdf));

        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("vnd.android.cursor.dir/email", send.getType());
        // The expected URI is the provider authority, then the "downloads" path, then the file
        // name.
        assertEquals(Uri.parse("content://com.ipsen.dysport.dosing.us.provider/downloads/Prescribing_Information.pdf"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));

        byte[] raw;
        try (InputStream in = activity.getResources().openRawResource(R.raw.prescribing_information)) {
            raw = in.readAllBytes();
        }
        // A byte-for-byte match proves the zero-filled file was overwritten, not appended to or
        // kept.
        assertArrayEquals(raw, Files.readAllBytes(copy.toPath()));
        // ISO-8859-1 maps each byte to one char, so the header check works on binary data.
        assertTrue(new String(raw, "ISO-8859-1").startsWith("%PDF-"));
    }

    @Test
    public void prescribingInformation_backFinishes() {
        PrescribingInformationActivity activity = Robolectric.buildActivity(PrescribingInformationActivity.class).setup().get();
        // The back button must finish the activity.
        click(activity.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
    }

    // ---- SMPC ----

    @Test
    public void smpc_pagesNamedFromFormatsAndCountsEachLoadedByGlideWithZoom() throws Exception {
        SMPCActivity activity = Robolectric.buildActivity(SMPCActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vertical_viewpager);

        // These are the expected page names in adapter order, and the adapter count must equal
        // their number.
        String[] names = {"smpc_page_1", "smpc_page_2", "smpc_annex_page_1"};
        assertEquals(names.length, pager.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Passing false jumps without smooth scrolling. Idling then lets the pager create and
            // lay out the page.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View page = currentPage(pager);
            ImageView image = page.findViewById(R.id.image_smpc);
            waitForImage(image);
            // The raw image is decoded at its own size (200 x 280) and the zoom helper is attached.
            assertEquals(200, image.getDrawable().getIntrinsicWidth());
            assertEquals(280, image.getDrawable().getIntrinsicHeight());
            assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
            // Finds the fragment whose root view is this page and compares the name it was created
            // with.
            assertEquals(names[i], activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() == page).findFirst().get().getArguments().getString("args_page_name"));
        }
    }

    // ---- Footer in activity_main ----

    @Test
    public void footer_prescribingInformationOpensItsScreen() {
        // Opens the main screen in the child-patient state that startMain sets.
        MainActivity main = startMain();
        click(main.findViewById(R.id.prescribing_information));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PrescribingInformationActivity.class.getName(), next.getComponent().getClassName());
        // Launches the target with the captured intent, as the system would, and checks it opens
        // on the first page.
        Activity opened = Robolectric.buildActivity(PrescribingInformationActivity.class, next).setup().get();
        assertEquals("Page 1 of 14", ((TextView) opened.findViewById(R.id.page_selected)).getText().toString());
    }

    @Test
    public void footer_safetyInformationOpensFullScreenIndications() {
        MainActivity main = startMain();
        click(main.findViewById(R.id.safety_information));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewFullScreenActivity.class.getName(), next.getComponent().getClassName());

        // Builds the full-screen activity from the captured intent so that its extras reach
        // onCreate.
        WebViewFullScreenActivity screen = Robolectric.buildActivity(WebViewFullScreenActivity.class, next).setup().get();
        assertEquals("Important safety information", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        WebView webView = screen.findViewById(R.id.webview);
        String html = shadowOf(webView).getLastLoadData().data;
        // The WebView must receive exactly the raw file's text, compared with the output of the
        // same RawUtils loader.
        assertEquals(RawUtils.loadDataFromRaw(screen, R.raw.indications_footer), html);
        assertTrue(html.contains("<h1>Important safety information</h1>"));
    }

    // ---- helpers ----

    private static void click(View view) {
        // performClick returns true only when a listener handled the click. Idling then runs
        // anything the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts MainActivity with the model PatientChoiceActivity's child choice sets. */
    private static MainActivity startMain() {
        // A new model with adult set to false stands for the child branch.
        App.dySportModel = new DySportModel();
        App.dySportModel.setAdult(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The extra idle runs work that setup posted before the test touches the views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The pager child holding the current page: the one laid out at the pager's scroll offset. */
    private static View currentPage(ViewPager pager) {
        // ViewPager places page n at n * (width + margin), and its children never move. For
        // example, width 480, margin 0 and item 2 give a left of 960. An unlaid page matches
        // nothing and fails.
        int offset = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == offset) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at item " + pager.getCurrentItem());
    }

    private static int shownDrawableRes(ViewPager pager) {
        ImageView image = currentPage(pager).findViewById(R.id.image_holder);
        assertNotNull(image.getDrawable());
        // The Robolectric shadow records the resource ID the drawable was created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static float scaleOf(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // MSCALE_X is the horizontal scale entry of the 3x3 matrix.
        return values[Matrix.MSCALE_X];
    }

    private static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // The swipe is a down, then 10 evenly spaced moves 10 ms apart, then an up at 110 ms. For
        // a 280 px leftward drag, each step moves 28 px.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one- or two-finger event, the fingers placed halfSpan either side of (cx, cy) horizontally. */
    private static MotionEvent pinch(long downTime, long eventTime, int action, int pointers, float cx, float cy, float halfSpan) {
        // Pointer IDs run from 0 to pointers - 1. Finger 0 sits left of centre and finger 1 right.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? cx - halfSpan : cx + halfSpan;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments are meta state 0, button state 0, precisions 1 and 1, device 0,
        // edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(downTime, eventTime, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Glide decodes on its own threads and delivers on the main looper: run both until the image is set. */
    private static void waitForImage(ImageView image) throws InterruptedException {
        // This allows up to 500 rounds of 10 ms, about 5 s. Each sleep lets the background decode
        // finish, and each idle delivers its result.
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("image set", image.getDrawable());
    }
}
