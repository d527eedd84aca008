/*
 * Robolectric tests that start the real entry activities and check where each screen leads. They
 * cover the launcher's choice between login and disclaimer, login refusals and dialogs, and the
 * disclaimer's Proceed button, which stays disabled until the page is scrolled. They also cover
 * patient choice setting App.dySportModel and the full-screen legal pages. Each test starts
 * activities through start, taps views through click, which runs queued main-looper work, and
 * reads the launched Intent from the activity's shadow. setUp resets the connection and tracking
 * preferences and the static model before every test, because both outlive a single test.
 */
package com.allalio.dysport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.DisclaimerActivity;
import com.allalio.dysport.controller.activity.LoginActivity;
import com.allalio.dysport.controller.activity.MainActivity;
import com.allalio.dysport.controller.activity.PatientChoiceActivity;
import com.allalio.dysport.controller.activity.PrescribingInformationActivity;
import com.allalio.dysport.controller.activity.StartActivity;
import com.allalio.dysport.controller.activity.WebViewFullScreenActivity;
import com.allalio.dysport.helper.SessionManager;
import com.allalio.dysport.model.WebViewFullScreenDisplayModel;
import com.allalio.dysport.utils.RawUtils;
import com.allalio.dysport.utils.SharedPreferencesUtils;
import com.allalio.dysport.view.DysportWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The gates before the simulation: launcher, login, disclaimer, patient choice and the full-screen
 * web page, driven through the real activities.
 */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    /**
     * Application used for preferences, SessionManager and raw-file reads in every test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // SharedPreferencesUtils caches its preferences statically across tests: reset what we read.
        SharedPreferencesUtils.setBoolean(app, SharedPreferencesUtils.PREFS_IS_CONNECTED, false);
        // Tracking starts enabled, which the first half of loginScreenReportsItsNameToTheTracker
        // relies on.
        SharedPreferencesUtils.setBoolean(app, SharedPreferencesUtils.PREFS_TRACKING_ENABLE, true);
        // Clears the static model so patient-choice checks see only what their own click set.
        App.dySportModel = null;
    }

    // ---- helpers ----

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted work from clicks and scrolls
        // is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets ButterKnife's debouncer re-arm. */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view is wired to a handler.
        assertTrue(view.performClick());
        idle();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start and resume, so its views and listeners
        // exist before the test reads them.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each call removes one intent from the shadow's queue, so a later call returns the next
     * launch or null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String nextClass(Activity activity) {
        Intent intent = next(activity);
        // Returns null instead of failing when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String raw(int id) {
        return RawUtils.loadDataFromRaw(app, id);
    }

    /** Fill colour of a shape background: tells the disabled grey from the enabled accent. */
    private static int color(View view) {
        // Only works on views whose background is a GradientDrawable; any other background makes
        // the cast throw.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static String loadedData(View webView) {
        // Content of the latest loadData call the shadow recorded, compared with the raw file
        // text.
        return shadowOf((WebView) webView).getLastLoadData().data;
    }

    // ---- launcher ----

    @Test
    public void launcherOpensLoginUntilConnectedThenDisclaimer() {
        // With no connection stored, the launcher must start login and finish itself.
        StartActivity first = start(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), nextClass(first));
        assertTrue(first.isFinishing());

        // Once SessionManager records the connection, a fresh launcher must skip login and open
        // the disclaimer.
        SessionManager.setIsConnected(app);
        assertEquals(DisclaimerActivity.class.getName(), nextClass(start(StartActivity.class)));
    }

    // ---- login ----

    @Test
    public void loginRefusesWrongAndEmptyPasswordWithSnackbar() {
        // A wrong and an empty password must take the same refusal path.
        for (String typed : new String[] {"not-the-password", ""}) {
            // A fresh activity for each case keeps the previous attempt's text and snackbar out.
            LoginActivity login = start(LoginActivity.class);
            EditText password = login.findViewById(R.id.edit_password);
            assertEquals("PASSWORD", password.getHint().toString());
            password.setText(typed);
            click(login.findViewById(R.id.btn_ok));

            // Searched from the decor view, so the snackbar's text is found anywhere in the
            // window.
            TextView snackbar = login.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertNotNull("Snackbar for '" + typed + "'", snackbar);
            assertEquals(login.getString(R.string.error_incorrect_password), snackbar.getText().toString());
            assertFalse(login.isFinishing());
            assertNull(next(login));
            // A refused attempt must leave the session unconnected; otherwise the launcher would
            // skip login next time.
            assertFalse(SessionManager.isConnected(app));
        }
    }

    @Test
    public void loginForgotPasswordDialogClosesWithOk() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.btn_forget_password));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is reached as the first child of the OK button's parent, not by an id.
        TextView message = (TextView) ((ViewGroup) dialog.findViewById(R.id.btn_ok).getParent()).getChildAt(0);
        assertTrue(message.getText().toString().contains("password"));

        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        // Closing the dialog must not close the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginCancelFinishes() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.btn_cancel));
        assertTrue(login.isFinishing());
        // Cancel finishes the screen without starting any other.
        assertNull(next(login));
    }

    @Test
    public void loginScreenReportsItsNameToTheTracker() {
        // Clears the captured logs so only this start's tracking lines are checked.
        ShadowLog.clear();
        start(LoginActivity.class);
        assertTrue(ShadowLog.getLogsForTag("DYSPORT TRACKING").stream().anyMatch(l -> l.msg.equals("screen: login")));

        ShadowLog.clear();
        // With tracking turned off, the same screen start must log nothing under that tag.
        SharedPreferencesUtils.setBoolean(app, SharedPreferencesUtils.PREFS_TRACKING_ENABLE, false);
        start(LoginActivity.class);
        assertTrue(ShadowLog.getLogsForTag("DYSPORT TRACKING").isEmpty());
    }

    // ---- disclaimer ----

    private DisclaimerActivity disclaimerBehindGate() {
        // The disclaimer is started with the very intent the connected launcher produced, carrying
        // whatever that intent holds.
        SessionManager.setIsConnected(app);
        Intent intent = next(start(StartActivity.class));
        return start(DisclaimerActivity.class, intent);
    }

    @Test
    public void disclaimerStartShowsIndicationsAndProceedWaitsForBottom() {
        DisclaimerActivity disclaimer = disclaimerBehindGate();
        click(disclaimer.findViewById(R.id.btn_start));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-floating window is how the test tells the full-screen dialog style apart.
        assertFalse("DialogFullScreen is not floating", dialog.getWindow().isFloating());
        DysportWebView webView = dialog.findViewById(R.id.webview);
        assertEquals(raw(R.raw.indications), loadedData(webView));
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        Button proceed = dialog.findViewById(R.id.btn_proceed);
        // Proceed must start disabled and grey before any scrolling.
        assertFalse(proceed.isEnabled());
        assertEquals(0xFFBDBDBD, color(proceed));

        // The web view's own scroll path: onScrollChanged finds no more content below.
        webView.scrollTo(0, 10);
        // Lets the update queued by the scroll callback reach the button before it is checked.
        idle();
        assertTrue(proceed.isEnabled());
        assertEquals(0xFFF57C00, color(proceed));

        click(proceed);
        assertFalse(dialog.isShowing());
        // Proceed both dismisses the dialog and opens patient choice.
        assertEquals(PatientChoiceActivity.class.getName(), nextClass(disclaimer));
    }

    @Test
    public void disclaimerPrescribingInformationLinkOpensItsScreen() {
        DisclaimerActivity disclaimer = disclaimerBehindGate();
        TextView link = disclaimer.findViewById(R.id.prescribing_information);
        // The link must carry the underline paint flag.
        assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        click(link);
        assertEquals(PrescribingInformationActivity.class.getName(), nextClass(disclaimer));
    }

    // ---- patient choice ----

    @Test
    public void patientChoiceAdultAndChildSetModelAndOpenMain() {
        PatientChoiceActivity choice = start(PatientChoiceActivity.class);
        // Each row pairs a clickable view with the expected adult flag: 1 for the adult image and
        // text, 0 for the child ones.
        int[][] cases = {
                {R.id.adult_patient_image, 1}, {R.id.adult_patient_text, 1},
                {R.id.child_patient_image, 0}, {R.id.child_patient_text, 0}};
        for (int[] c : cases) {
            // Reset before each click, so a model left by the previous row cannot satisfy the
            // not-null check.
            App.dySportModel = null;
            click(choice.findViewById(c[0]));
            assertNotNull(App.dySportModel);
            assertEquals(c[1] == 1, App.dySportModel.isAdult());
            // nextClass consumes the intent, so every row must start MainActivity again.
            assertEquals(MainActivity.class.getName(), nextClass(choice));
        }
    }

    @Test
    public void patientChoiceTermsAndPrivacyShowFullScreenDialog() {
        PatientChoiceActivity choice = start(PatientChoiceActivity.class);
        // Each row holds the link id, the raw file the web view must show and the title string.
        Object[][] cases = {
                {R.id.terms_and_conditions, R.raw.terms_and_conditions, R.string.terms_conditions},
                {R.id.privacy_policy, R.raw.privacy_policy, R.string.us_choose_privacypolicy}};
        for (Object[] c : cases) {
            // The casts unbox the Object cells back to int ids.
            click(choice.findViewById((int) c[0]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(dialog.getWindow().isFloating());
            TextView title = dialog.findViewById(R.id.title);
            View close = dialog.findViewById(R.id.btn_close_dialog);
            assertEquals(choice.getString((int) c[2]), title.getText().toString());
            assertEquals(raw((int) c[1]), loadedData(dialog.findViewById(R.id.webview)));
            // The document gets the room between the title and the Close button at the bottom
            // (Robolectric's WebView measures no size itself, so the gap is what shows).
            assertTrue(close.getTop() - title.getBottom() > dialog.getWindow().getDecorView().getHeight() / 2);

            // Close must dismiss this dialog before the next row opens its own.
            click(close);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void patientChoiceSafetyInformationOpensFullScreenPageThatCloses() {
        PatientChoiceActivity choice = start(PatientChoiceActivity.class);
        click(choice.findViewById(R.id.safety_information));
        Intent intent = next(choice);
        // Safety information opens a separate activity rather than a dialog.
        assertEquals(WebViewFullScreenActivity.class.getName(), intent.getComponent().getClassName());

        // Starting with the captured intent gives the page the extras that patient choice chose.
        WebViewFullScreenActivity page = start(WebViewFullScreenActivity.class, intent);
        assertEquals(choice.getString(R.string.us_footer_ISI_popuptitle), ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(raw(R.raw.indications_footer), loadedData(page.findViewById(R.id.webview)));
        assertFalse(page.isFinishing());

        click(page.findViewById(R.id.btn_close_dialog));
        assertTrue(page.isFinishing());
    }

    @Test
    public void fullScreenPageWithUnknownResourceNameToastsAndFinishes() {
        // The model's resource name matches no known page, and the extra key is written out by
        // hand.
        Intent intent = new Intent(app, WebViewFullScreenActivity.class).putExtra("intent_resource_model",
                new WebViewFullScreenDisplayModel(R.raw.indications_footer, "no_such_page", "Title"));
        WebViewFullScreenActivity page = start(WebViewFullScreenActivity.class, intent);
        // The toast text is built from the unmatched resource name.
        assertEquals("No no_such_page provided", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void patientChoicePrescribingInformationOpensItsScreenAndLinksAreUnderlined() {
        PatientChoiceActivity choice = start(PatientChoiceActivity.class);
        // All four footer links must carry the underline paint flag.
        for (int id : new int[] {R.id.terms_and_conditions, R.id.privacy_policy, R.id.prescribing_information, R.id.safety_information}) {
            TextView link = choice.findViewById(id);
            assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        }
        click(choice.findViewById(R.id.prescribing_information));
        assertEquals(PrescribingInformationActivity.class.getName(), nextClass(choice));
    }
}
