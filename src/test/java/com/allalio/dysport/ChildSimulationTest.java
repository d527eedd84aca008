/*
 * Robolectric tests that run the child dose simulation of MainActivity page by page, from weight
 * and side through muscles, doses, vials and dilution to syringes and export. setUp puts a fresh
 * model flagged non-adult into the static App field before building the activity, then loads
 * raw/doses.json so the expected numbers come from the same table the pages use. Each test moves
 * through the pages only by clicking the real next button, check buttons, tabs and dialogs, and
 * the helpers idle the main looper after each action so posted work and dialogs settle before
 * anything is asserted. Page views are found by fragment type in the support fragment manager, and
 * model state is read from the shared static model. The helpers toPage2 and toPage3 chain these
 * steps (pick a weight, choose a side, tick muscles, next) so a test can start on a later page.
 */
package com.allalio.dysport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.MainActivity;
import com.allalio.dysport.controller.activity.ShowPreviewActivity;
import com.allalio.dysport.controller.fragment.Page1Fragment;
import com.allalio.dysport.controller.fragment.Page2FragmentChild;
import com.allalio.dysport.controller.fragment.Page3Fragment;
import com.allalio.dysport.controller.fragment.Page4Part1Fragment;
import com.allalio.dysport.controller.fragment.Page4Part2Fragment;
import com.allalio.dysport.controller.fragment.Page5Fragment;
import com.allalio.dysport.model.DySportModel;
import com.allalio.dysport.view.MesuringRuleView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * The child dose simulation of MainActivity, started as PatientChoiceActivity's child choice
 * starts it, walked page by page with the real next button, and the rules its pages rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildSimulationTest {

    /**
     * Text each step indicator shows once its step is done; it is compared literally against the
     * text_step_to_check_* views.
     */
    private static final String CHECKED_GLYPH = "\ue5ca";

    /**
     * Built anew for each test by setUp, so no test sees pages or dialogs left by another.
     */
    private MainActivity activity;
    /**
     * Its current item is the page index: 0 is page 1, 2 is page 3, 3 is page 4.1, 4 is page 4.2
     * and 5 is page 5. The tests read it after each next to see whether the move happened.
     */
    private ViewPager viewPager;
    /**
     * Parsed raw/doses.json: "weight" holds the min and max the picker offers, and "doses" maps
     * each weight, keyed as a string, to its prescription.
     */
    private JSONObject doses;

    /**
     * The model is replaced before the activity is built, so the activity starts on a model
     * flagged child and not on state a previous test left in the static field.
     */
    @Before
    public void setUp() throws Exception {
        // As PatientChoiceActivity.onChildClicked: a fresh model flagged child, then MainActivity.
        App.dySportModel = new DySportModel();
        App.dySportModel.setAdult(false);
        // setup() takes the activity through create, start and resume. The idle after it lets the
        // pager's fragments and any posted layout work finish before the pager is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        viewPager = activity.findViewById(R.id.view_pager);
        try (InputStream in = activity.getResources().openRawResource(R.raw.doses)) {
            // The "\A" delimiter makes the whole stream a single token, so one next() call returns
            // the entire file. An empty resource would make next() throw. The try block closes the
            // stream.
            doses = new JSONObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
        }
    }

    @Test
    public void childFlowComputesDosesVialsDilutionAndSyringes() throws Exception {
        // The entry for weight 15, matching the weight picked on this page, supplies every
        // expected maximum and range below.
        JSONObject prescription = prescription(15);

        // Page 1: weight and age from the pickers, unilateral and bilateral exclude each other.
        View page1 = page(Page1Fragment.class);
        pick(page1, R.id.layout_weight, "15");
        pick(page1, R.id.layout_age, "5");
        // The right injection button stands for bilateral here: checking it alone shows
        // bilateral_max_injection as the maximum.
        check(page1, R.id.check_button_injection_right);
        assertEquals(units(prescription.getInt("bilateral_max_injection")), text(page1, R.id.text_maximum_dose));
        // Checking left afterwards unchecks right and switches the shown maximum to the unilateral
        // one, so the two buttons never stay checked together.
        check(page1, R.id.check_button_injection_left);
        assertFalse(checked(page1, R.id.check_button_injection_right));
        assertEquals(units(prescription.getInt("unilateral_max_injection")), text(page1, R.id.text_maximum_dose));
        // Weight, age and one side are now set, which is what lets the step count as done.
        assertTrue(activity.isCurrentStepDone());
        // The localisation title opens a help dialog, and getLatestDialog returns the one just
        // shown so its OK button can close it.
        click(page1.findViewById(R.id.localisation_title));
        Dialog help = ShadowDialog.getLatestDialog();
        click(help.findViewById(R.id.btn_ok));
        assertFalse(help.isShowing());
        next();
        // The age is only checked in step 1 of the model after next, once page 1 has handed its
        // data to the model.
        assertEquals(5, App.dySportModel.getStep1().getPatientInformations().getAge());

        // Page 2: every muscle of the weight's prescription; two left muscles.
        assertEquals(1, viewPager.getCurrentItem());
        View page2 = page(Page2FragmentChild.class);
        // At weight 15 all five muscle rows are shown.
        for (int id : new int[]{R.id.layout_muscle_1, R.id.layout_muscle_2, R.id.layout_muscle_3, R.id.layout_muscle_4, R.id.layout_muscle_5}) {
            assertEquals(View.VISIBLE, page2.findViewById(id).getVisibility());
        }
        // No muscle is ticked yet, so the step cannot be done.
        assertFalse(activity.isCurrentStepDone());
        check(page2, R.id.check_button_left_muscle_1);
        check(page2, R.id.check_button_left_muscle_2);
        next();

        // Page 3: one rule per muscle, starting at the unilateral minimum; the total follows them.
        assertEquals(2, viewPager.getCurrentItem());
        View page3 = page(Page3Fragment.class);
        // Rules come back in row order, which follows the order the muscles were ticked on page 2:
        // hip adductors, then hamstrings.
        List<MesuringRuleView> rules = rules(page3);
        assertEquals(2, rules.size());
        assertEquals("Left - Hip adductors", rowTitle(rules.get(0)));
        assertEquals("Left - Hamstrings", rowTitle(rules.get(1)));
        JSONObject hip = prescription.getJSONObject("hip_adductors").getJSONObject("unilateral");
        JSONObject hamstrings = prescription.getJSONObject("hamstrings").getJSONObject("unilateral");
        assertEquals(hip.getInt("min"), rules.get(0).getCurrentValueSelected());
        assertEquals(hamstrings.getInt("min"), rules.get(1).getCurrentValueSelected());
        // The maximum line is the patient_max_doses label, a space, then the formatted units.
        assertEquals(activity.getString(R.string.patient_max_doses) + " " + units(225), text(page3, R.id.text_maximum_dose));
        // Each rule starts at its muscle's unilateral minimum, so the total is the sum of the two
        // minimums. Page 5 later shows hamstrings at 75 U.
        assertEquals(units(hip.getInt("min") + hamstrings.getInt("min")), text(page3, R.id.text_total_dose));
        // Raising the hip rule to its maximum brings the total to 225. With hamstrings at 75 U,
        // that puts hip adductors at 150 U, as page 5 confirms.
        setDose(rules.get(0), hip.getInt("max"));
        assertEquals(units(225), text(page3, R.id.text_total_dose));
        next();

        // Page 4.1: one 300 U vial covers the 225 U needed.
        assertEquals(3, viewPager.getCurrentItem());
        // The model holds the same 225 U as page 3 showed, so page 4.1 works from the model's
        // total.
        assertEquals(225, App.dySportModel.getTotalSelectedDoses());
        View page41 = page(Page4Part1Fragment.class);
        assertEquals(units(225), text(page41, R.id.text_total_selected_doses));
        assertFalse(activity.isCurrentStepDone());
        // Each blue vial adds 300 U, and one vial covers the 225 U needed, so the step becomes
        // done.
        click(page41.findViewById(R.id.btn_add_blue_dose));
        assertEquals("1", text(page41, R.id.text_nb_blue_dose_selected));
        assertEquals(units(300), text(page41, R.id.text_total_available_doses));
        assertTrue(activity.isCurrentStepDone());
        next();

        // Page 4.2: the blue vial's dilutions; 3 ml gives 30 / 3 = 10 U per 0.1 ml and
        // 0.1 * 225 / 10 = 2.25 ml.
        assertEquals(4, viewPager.getCurrentItem());
        View page42 = page(Page4Part2Fragment.class);
        assertEquals(View.VISIBLE, page42.findViewById(R.id.layout_dilution_blue_dose).getVisibility());
        assertEquals(View.GONE, page42.findViewById(R.id.layout_dilution_green_dose).getVisibility());
        // Labels are millilitres of diluent for the blue vial, written with a comma as the decimal
        // separator.
        assertEquals(Arrays.asList("0,6", "1,5", "3"), labels(page42, R.id.recyclerview_dose_dilution_blue));
        assertFalse(activity.isCurrentStepDone());
        // 300 U in 3 ml is 100 U per ml, which is 10 U per 0.1 ml.
        click(dilution(page42, R.id.recyclerview_dose_dilution_blue, "3"));
        assertEquals(units(10), text(page42, R.id.text_concentration_blue_dose));
        assertEquals("2,25 ml", text(page42, R.id.text_volume_injection));
        next();

        // Page 5: 150 U at 10 U / 0.1 ml is 1.5 ml, two 1 ml syringes; 75 U is 0.75 ml, one more.
        assertEquals(5, viewPager.getCurrentItem());
        View page5 = page(Page5Fragment.class);
        assertEquals(units(225), text(page5, R.id.text_total_selected_doses));
        assertEquals("3", text(page5, R.id.text_blue_dose_dilution_value));
        assertEquals(units(10), text(page5, R.id.text_concentration_dose));
        // With the default 1 ml syringes, hip adductors at 150 U needs 1.5 ml, split into 1 ml
        // (100 U) and 0.5 ml (50 U). Hamstrings at 75 U needs 0.75 ml in a single syringe, so
        // three syringes in all.
        assertEquals(Arrays.asList("Left Hip adductors 100 U 1 ml", "Left Hip adductors 50 U 0,5 ml", "Left Hamstrings 75 U 0,75 ml"), syringes(page5));
        assertEquals(3, App.dySportModel.getStep5().getNumberOfSyringesNeeded());
        // With 3 ml syringes each muscle's volume fits in one syringe, so the two hip rows merge
        // into 150 U and 1.5 ml.
        click(page5.findViewById(R.id.three_ml_syringe));
        assertEquals(Arrays.asList("Left Hip adductors 150 U 1,5 ml", "Left Hamstrings 75 U 0,75 ml"), syringes(page5));
        assertEquals(2, App.dySportModel.getStep5().getNumberOfSyringesNeeded());
        // Both sizes tapped within the redraw delay: only the last one's syringes are drawn.
        page5.findViewById(R.id.one_ml_syringe).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(page5.findViewById(R.id.three_ml_syringe));
        assertEquals(Arrays.asList("Left Hip adductors 150 U 1,5 ml", "Left Hamstrings 75 U 0,75 ml"), syringes(page5));
        // On page 5 the indicators of all four earlier steps show the done glyph.
        for (int id : new int[]{R.id.text_step_to_check_1, R.id.text_step_to_check_2, R.id.text_step_to_check_3, R.id.text_step_to_check_4}) {
            assertEquals(CHECKED_GLYPH, text(activity.getWindow().getDecorView(), id));
        }

        // The last page's next exports.
        assertEquals(activity.getString(R.string.export_to_pdf), ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
        next();
        // Robolectric records started intents, so the test can see that export opened
        // ShowPreviewActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPreviewActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void nextStaysDisabledWithoutAnInRangeWeight() throws Exception {
        View page1 = page(Page1Fragment.class);
        // The side is set first, so weight is the only thing still missing on this page.
        check(page1, R.id.check_button_injection_left);

        // The picker offers a placeholder, then every weight of raw/doses.json.
        click(page1.findViewById(R.id.layout_weight));
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker_age);
        List<String> offered = Arrays.asList(picker.getDisplayedValues());
        int min = doses.getJSONObject("weight").getInt("min");
        int max = doses.getJSONObject("weight").getInt("max");
        assertEquals(activity.getString(R.string.patient_weight), offered.get(0));
        assertEquals(String.valueOf(min), offered.get(1));
        assertEquals(String.valueOf(max), offered.get(offered.size() - 1));
        // Entry 0 is the placeholder and the rest are each weight from min to max inclusive. A
        // range of 10 to 20, for example, would give 1 + 11 = 12 entries.
        assertEquals(max - min + 2, offered.size());
        // Confirming the placeholder leaves the weight empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Confirming with the placeholder at index 0 writes no weight.
        assertEquals("", text(page1, R.id.text_weight));
        assertNextStaysOnPage1(page1);

        // Weights outside the range in the weight field.
        TextView weight = page1.findViewById(R.id.text_weight);
        // Typing straight into the field bypasses the picker, so this checks that a value just
        // below min or just above max still leaves the step undone and keeps next from moving the
        // pager.
        for (int outside : new int[]{min - 1, max + 1}) {
            weight.setText(String.valueOf(outside));
            idle();
            assertNextStaysOnPage1(page1);
        }

        // The bound itself counts as in range, and accepting it also shows the maximum doses
        // block.
        pick(page1, R.id.layout_weight, String.valueOf(min));
        assertTrue(activity.isCurrentStepDone());
        assertEquals(View.VISIBLE, page1.findViewById(R.id.layout_patient_maximum_doses).getVisibility());
    }

    @Test
    public void unilateralLocksTheOtherSideUntilBalanced() {
        // Left here means unilateral, so one side of the muscle grid should lock once a muscle is
        // ticked.
        View page2 = toPage2(10, R.id.check_button_injection_left);
        int enabledColour = ContextCompat.getColor(activity, R.color.colorTextGray);
        int disabledColour = ContextCompat.getColor(activity, R.color.colorTextDisable);

        // Ticking a left muscle under unilateral greys the right-side buttons with the disabled
        // colour, while other left muscles stay enabled and the muscle's title takes the normal
        // text colour.
        check(page2, R.id.check_button_left_muscle_1);
        assertTrue(activity.isCurrentStepDone());
        assertEquals(ContextCompat.getColor(activity, R.color.colorText), ((TextView) page2.findViewById(R.id.text_muscle_1)).getCurrentTextColor());
        for (int id : new int[]{R.id.check_button_right_muscle_1, R.id.check_button_right_muscle_3, R.id.check_button_right_muscle_5}) {
            assertEquals(disabledColour, labelColour(page2, id));
        }
        assertEquals(enabledColour, labelColour(page2, R.id.check_button_left_muscle_2));

        // A second click unticks the muscle, so the step is undone and the right side returns to
        // the enabled colour.
        check(page2, R.id.check_button_left_muscle_1);
        assertFalse(activity.isCurrentStepDone());
        assertEquals(enabledColour, labelColour(page2, R.id.check_button_right_muscle_1));

        // Bilateral keeps both sides open.
        activity.onBackPressed();
        idle();
        View page1 = page(Page1Fragment.class);
        check(page1, R.id.check_button_injection_right);
        next();
        // Under bilateral, ticking a left muscle leaves its right-hand button enabled.
        check(page2, R.id.check_button_left_muscle_1);
        assertEquals(enabledColour, labelColour(page2, R.id.check_button_right_muscle_1));
    }

    @Test
    public void doseAboveTheMaximumOnlyLetsTheUserAdjust() throws Exception {
        JSONObject prescription = prescription(10);
        View page3 = toPage3(10, R.id.check_button_left_muscle_1, R.id.check_button_left_muscle_2);
        List<MesuringRuleView> rules = rules(page3);
        // Both muscles are set to their unilateral maximum so that their sum passes
        // unilateral_max_injection for weight 10, and the assertion after it proves that it does.
        setDose(rules.get(0), prescription.getJSONObject("hip_adductors").getJSONObject("unilateral").getInt("max"));
        setDose(rules.get(1), prescription.getJSONObject("hamstrings").getJSONObject("unilateral").getInt("max"));
        assertTrue(rules.get(0).getCurrentValueSelected() + rules.get(1).getCurrentValueSelected() > prescription.getInt("unilateral_max_injection"));
        // While the total is over the maximum, the total text is hidden.
        assertEquals(View.GONE, page3.findViewById(R.id.text_total_dose).getVisibility());

        // Next does not move the pager: it opens a dialog that has an adjust button but no keep
        // button, so adjusting the doses is the only way on.
        next();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_adjust));
        assertNull(dialog.findViewById(R.id.btn_keep));
        click(dialog.findViewById(R.id.btn_adjust));
        assertFalse(dialog.isShowing());
        assertEquals(2, viewPager.getCurrentItem());
    }

    @Test
    public void doseBelowAMinimumAsksToAdjustOrKeep() throws Exception {
        JSONObject hip = prescription(10).getJSONObject("hip_adductors").getJSONObject("unilateral");
        View page3 = toPage3(10, R.id.check_button_left_muscle_1);
        MesuringRuleView rule = rules(page3).get(0);

        // The rule's info dialog gives the muscle's unilateral range.
        click(rule.findViewById(R.id.btn_info_min));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Hip adductors", text(info.getWindow().getDecorView(), R.id.text_muscle_name));
        assertEquals(hip.getInt("min") + " - " + hip.getInt("max"), text(info.getWindow().getDecorView(), R.id.text_unilateral_min_max));
        click(info.findViewById(R.id.btn_close));

        // Ten below the minimum is two steps of 5 U, so setDose can reach it exactly.
        int belowMin = hip.getInt("min") - 10;
        setDose(rule, belowMin);
        TextView total = page3.findViewById(R.id.text_total_dose);
        assertEquals(units(belowMin), total.getText().toString());
        // A total under a muscle's minimum stays shown, but in red.
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), total.getCurrentTextColor());

        // The first next is answered with adjust, which closes the dialog and stays on page 3. The
        // second next is answered with keep, which moves on to page 4.1 carrying the below-minimum
        // total.
        next();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_adjust));
        assertFalse(dialog.isShowing());
        assertEquals(2, viewPager.getCurrentItem());

        next();
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_keep));
        assertFalse(dialog.isShowing());
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(units(belowMin), text(page(Page4Part1Fragment.class), R.id.text_total_selected_doses));
    }

    /** Real text measuring: each tick's value fits its item on one line, centred or not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void measuringRuleValuesReadOnOneLine() {
        // Native graphics mode measures real text, so getLineCount reflects actual wrapping of
        // each tick's value. Weight 18 with hamstrings only gives one rule.
        View page3 = toPage3(18, R.id.check_button_left_muscle_2);
        RecyclerView ticks = rules(page3).get(0).findViewById(R.id.recyclerview_mesuring_rule);
        // More than one child ensures the loop below checks something.
        assertTrue(ticks.getChildCount() > 1);
        for (int i = 0; i < ticks.getChildCount(); i++) {
            TextView value = ticks.getChildAt(i).findViewById(R.id.text_value);
            assertEquals(value.getText() + " wraps", 1, value.getLineCount());
        }
    }

    @Test
    public void vialPlusButtonsLockOnceTheNeededTotalIsAvailable() {
        // Weight 10 with one hip muscle at its minimum, then next lands on page 4.1.
        toPage3(10, R.id.check_button_left_muscle_1);
        next();
        View page41 = page(Page4Part1Fragment.class);
        View bluePlus = page41.findViewById(R.id.btn_add_blue_dose);
        View greenPlus = page41.findViewById(R.id.btn_add_green_dose);
        View greenMinus = page41.findViewById(R.id.btn_less_green_dose);
        // With no green vial chosen, its minus button is not clickable.
        assertFalse(greenMinus.isClickable());
        assertFalse(activity.isCurrentStepDone());

        // tap goes through touch dispatch, which a non-clickable view ignores, whereas
        // performClick would still fire a listener. The locks below can therefore only be tested
        // with tap. One green vial adds 500 U.
        tap(greenPlus);
        assertEquals(units(500), text(page41, R.id.text_total_available_doses));
        assertTrue(activity.isCurrentStepDone());
        // Once the available total covers the need, both plus buttons stop being clickable and
        // switch to the disabled background.
        for (View locked : new View[]{bluePlus, greenPlus}) {
            assertFalse(locked.isClickable());
            assertSameDrawable(R.drawable.corner_background_primary_for_add_less_disable, locked.getBackground());
        }
        // Tapping the locked blue plus adds no vial.
        tap(bluePlus);
        assertEquals("0", text(page41, R.id.text_nb_blue_dose_selected));

        // Removing the green vial drops the available total below the need, so blue plus unlocks
        // and the step is undone again.
        assertTrue(greenMinus.isClickable());
        tap(greenMinus);
        assertEquals("0", text(page41, R.id.text_nb_green_dose_selected));
        assertTrue(bluePlus.isClickable());
        assertFalse(activity.isCurrentStepDone());
    }

    @Test
    public void bothVialColoursForbidAndMirrorDilutions() throws Exception {
        // Bilateral weight 20: both hips at their unilateral maximum need more than a blue vial.
        int hipMax = prescription(20).getJSONObject("hip_adductors").getJSONObject("unilateral").getInt("max");
        // The right injection button selects bilateral at weight 20, and both hip muscles are
        // ticked and set to the unilateral maximum.
        toPage2(20, R.id.check_button_injection_right);
        View page2 = page(Page2FragmentChild.class);
        check(page2, R.id.check_button_left_muscle_1);
        check(page2, R.id.check_button_right_muscle_1);
        next();
        for (MesuringRuleView rule : rules(page(Page3Fragment.class))) {
            setDose(rule, hipMax);
        }
        next();
        View page41 = page(Page4Part1Fragment.class);
        // The steps that follow assume one blue and one green vial are both taken.
        click(page41.findViewById(R.id.btn_add_blue_dose));
        click(page41.findViewById(R.id.btn_add_green_dose));
        next();

        View page42 = page(Page4Part2Fragment.class);
        int blue = R.id.recyclerview_dose_dilution_blue;
        int green = R.id.recyclerview_dose_dilution_green;
        // With both colours taken, blue 3 ml and green 2 ml are disabled. Clicking blue 3 selects
        // nothing, so the blue concentration stays invisible.
        assertFalse(dilution(page42, blue, "3").isEnabled());
        assertFalse(dilution(page42, green, "2").isEnabled());
        click(dilution(page42, blue, "3"));
        assertEquals(View.INVISIBLE, page42.findViewById(R.id.layout_concentration_blue_dose).getVisibility());

        // Blue 0.6 ml mirrors green 1 ml: 30 / 0.6 = 50 / 1 = 50 U per 0.1 ml.
        click(dilution(page42, blue, "0,6"));
        assertTrue(selected(page42, green, "1"));
        assertEquals(units(50), text(page42, R.id.text_concentration_blue_dose));
        assertEquals(units(50), text(page42, R.id.text_concentration_green_dose));
        assertEquals("0,8 ml", text(page42, R.id.text_volume_injection));

        // Green 2.5 ml mirrors blue 1.5 ml: 20 U per 0.1 ml.
        click(dilution(page42, green, "2,5"));
        assertTrue(selected(page42, blue, "1,5"));
        assertFalse(selected(page42, blue, "0,6"));
        assertEquals(units(20), text(page42, R.id.text_concentration_blue_dose));
        assertEquals("2 ml", text(page42, R.id.text_volume_injection));

        // Back to 4.1, two blue vials instead: the earlier green dilution no longer counts.
        activity.onBackPressed();
        idle();
        tap(page41.findViewById(R.id.btn_less_green_dose));
        tap(page41.findViewById(R.id.btn_add_blue_dose));
        next();
        // With only blue vials, 3 ml is allowed again: 0.1 * 400 / 10 = 4 ml, and page 5 takes the
        // new concentration, not the earlier green one.
        click(dilution(page42, blue, "3"));
        assertEquals(units(10), text(page42, R.id.text_concentration_blue_dose));
        assertEquals("4 ml", text(page42, R.id.text_volume_injection));
        next();
        assertEquals(units(10), text(page(Page5Fragment.class), R.id.text_concentration_dose));
    }

    @Test
    public void tabsGoBackOnlyAndBackStepsBack() {
        toPage3(10, R.id.check_button_left_muscle_1);
        // A tab ahead of the current page does nothing, so the pager stays on page 3.
        click(activity.findViewById(R.id.btn_step_4));
        assertEquals(2, viewPager.getCurrentItem());

        // A tab behind the current page goes back to it, and the muscles ticked there are kept.
        click(activity.findViewById(R.id.btn_step_2));
        assertEquals(1, viewPager.getCurrentItem());
        assertTrue(checked(page(Page2FragmentChild.class), R.id.check_button_left_muscle_1));
        // Step 1 shows the done glyph and step 2, the current one, shows a different glyph.
        assertEquals(CHECKED_GLYPH, text(activity.getWindow().getDecorView(), R.id.text_step_to_check_1));
        assertEquals("\ue3fa", text(activity.getWindow().getDecorView(), R.id.text_step_to_check_2));

        // Back from page 2 returns to page 1 with the weight still filled in, and does not close
        // the activity.
        activity.onBackPressed();
        idle();
        assertEquals(0, viewPager.getCurrentItem());
        assertEquals("10", text(page(Page1Fragment.class), R.id.text_weight));
        assertFalse(activity.isFinishing());

        // The new simulation button closes the activity.
        click(activity.findViewById(R.id.btn_new_simulation));
        assertTrue(activity.isFinishing());
    }

    // --- helpers ---

    private void idle() {
        // Runs every main looper task due within one second, which covers delayed redraws, smooth
        // scrolls and dialog work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(View view) {
        // performClick fires the click listener whether or not the view is clickable, unlike tap.
        view.performClick();
        idle();
    }

    /** A finger tap, which a non-clickable view ignores. */
    private void tap(View view) {
        // A down and an up at (1, 1), 10 ms apart, both stamped with the current uptime.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private void next() {
        click(activity.findViewById(R.id.btn_next));
    }

    private View page(Class<? extends Fragment> type) {
        // Returns the first fragment of the type that the manager holds. A page the pager has not
        // created yet fails with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String units(int value) {
        // Formats through the app's unit string, so expected texts follow its wording and locale.
        return activity.getString(R.string.unit_dose_format, value);
    }

    private JSONObject prescription(int weight) throws Exception {
        // Throws JSONException when the table has no entry for that weight.
        return doses.getJSONObject("doses").getJSONObject(String.valueOf(weight));
    }

    private void check(View page, int checkButtonId) {
        // The click goes to the inner layout_check_button view of the check button, not to the
        // outer view.
        click(page.findViewById(checkButtonId).findViewById(R.id.layout_check_button));
    }

    private static boolean checked(View page, int checkButtonId) {
        return ((com.allalio.dysport.view.CheckButton) page.findViewById(checkButtonId)).isChecked();
    }

    private static int labelColour(View page, int checkButtonId) {
        return ((TextView) page.findViewById(checkButtonId).findViewById(R.id.text_button)).getCurrentTextColor();
    }

    /** Opens the picker behind the field, turns it to the value and confirms. */
    private void pick(View page1, int fieldId, String value) {
        click(page1.findViewById(fieldId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.numberpicker_age);
        // The index in the displayed values is used as the picker value, which relies on the
        // values starting at 0. A value that is not offered gives -1.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        click(dialog.findViewById(R.id.btn_ok));
    }

    private void assertNextStaysOnPage1(View page1) {
        // The step is undone, the maximum doses block is hidden, and next leaves the pager on page
        // 1.
        assertFalse(activity.isCurrentStepDone());
        assertEquals(View.GONE, page1.findViewById(R.id.layout_patient_maximum_doses).getVisibility());
        next();
        assertEquals(0, viewPager.getCurrentItem());
    }

    private View toPage2(int weight, int sideId) {
        View page1 = page(Page1Fragment.class);
        pick(page1, R.id.layout_weight, String.valueOf(weight));
        check(page1, sideId);
        next();
        return page(Page2FragmentChild.class);
    }

    private View toPage3(int weight, int... leftMuscleIds) {
        // Always unilateral, and the ids are page 2 check buttons ticked in the order given, which
        // sets the rule order on page 3.
        View page2 = toPage2(weight, R.id.check_button_injection_left);
        for (int id : leftMuscleIds) {
            check(page2, id);
        }
        next();
        return page(Page3Fragment.class);
    }

    private static List<MesuringRuleView> rules(View page3) {
        // Each child row holds one rule, and the rows are in the same order as the ticked muscles.
        ViewGroup rows = page3.findViewById(R.id.layout_dose_selection_by_muscle);
        List<MesuringRuleView> rules = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            rules.add(rows.getChildAt(i).findViewById(R.id.measuring_rule_child));
        }
        return rules;
    }

    private static String rowTitle(MesuringRuleView rule) {
        // The row title sits in the rule's parent, not in the rule itself.
        return text((View) rule.getParent(), R.id.text_muscle_name_and_side);
    }

    /** Scrolls the rule's tick list, as a swipe does, by one item per 5 U. */
    private void setDose(MesuringRuleView rule, int value) {
        RecyclerView ticks = rule.findViewById(R.id.recyclerview_mesuring_rule);
        int itemWidth = activity.getResources().getDimensionPixelSize(R.dimen.item_mesuring_rule_width);
        // Each tick is one item width and 5 U, so going from 75 to 150 scrolls 15 item widths. A
        // negative offset scrolls back. Integer division truncates, so a value off the 5 U grid
        // lands short and fails the assertion below.
        ticks.smoothScrollBy((value - rule.getCurrentValueSelected()) / 5 * itemWidth, 0);
        // The full idle lets the smooth scroll settle before the selected value is read.
        idle();
        assertEquals(value, rule.getCurrentValueSelected());
    }

    private static List<String> labels(View page, int listId) {
        RecyclerView list = page.findViewById(listId);
        List<String> labels = new ArrayList<>();
        // Only laid-out children are counted, in the order they are shown.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private static TextView dilution(View page, int listId, String label) {
        RecyclerView list = page.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            if (item.getText().toString().equals(label)) {
                return item;
            }
        }
        // Fails when no shown item has exactly that label, comma included.
        throw new AssertionError("no dilution " + label);
    }

    /** A picked dilution is drawn white on the primary colour. */
    private boolean selected(View page, int listId, String label) {
        // Compares only the text colour, so any other item drawn in white would also count as
        // selected.
        return dilution(page, listId, label).getCurrentTextColor() == ContextCompat.getColor(activity, R.color.white);
    }

    /** Each syringe as "side muscle units volume". */
    private static List<String> syringes(View page5) {
        ViewGroup list = page5.findViewById(R.id.linear_list_muscle);
        List<String> syringes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Each row's side and muscle, units and volume are joined by single spaces.
            syringes.add(text(item, R.id.text_muscle_name_and_side) + " " + text(item, R.id.text_muscle_selected_value) + " " + text(item, R.id.text_muscle_volume));
        }
        return syringes;
    }

    private void assertSameDrawable(int drawableId, Drawable actual) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        assertEquals(drawableId, shadowOf(actual).getCreatedFromResId());
    }
}
