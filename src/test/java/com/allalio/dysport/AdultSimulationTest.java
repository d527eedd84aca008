/*
 * Robolectric tests that drive the adult flow through real clicks and ruler scrolls, then read
 * back texts, visibilities, colours and dialogs. Each test starts from a cleared App.dySportModel,
 * builds PatientChoiceActivity, taps the adult image and builds MainActivity from the Intent that
 * tap fires. Every click then runs the main looper so that posted work and page changes finish
 * before the assertions. Pages are found by fragment class, and sections and muscle rows by their
 * shown English text, so the helpers depend on those strings and on the sections being laid out.
 * The ruler helpers turn units into pixels at 5 U per tick item.
 */
package com.allalio.dysport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.MainActivity;
import com.allalio.dysport.controller.activity.MuscleInformationActivity;
import com.allalio.dysport.controller.activity.PatientChoiceActivity;
import com.allalio.dysport.controller.adapter.MuscleSelectionAdapter;
import com.allalio.dysport.controller.fragment.Page1Fragment;
import com.allalio.dysport.controller.fragment.Page2AdultFragment;
import com.allalio.dysport.controller.fragment.Page3AdultFragment;
import com.allalio.dysport.controller.fragment.Page4Part1Fragment;
import com.allalio.dysport.controller.fragment.Page4Part2Fragment;
import com.allalio.dysport.controller.fragment.Page5Fragment;
import com.allalio.dysport.controller.viewholder.MuscleSectionViewHolder;
import com.allalio.dysport.helper.GsonFactory;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.MuscleSelectionItem;
import com.allalio.dysport.model.Step2AdultMuscles;
import com.allalio.dysport.model.doseadult.MuscleSectionAdult;
import com.allalio.dysport.model.enums.EnumMuscle;
import com.allalio.dysport.model.enums.EnumSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adult simulation (patient choice, limbs, muscles, doses, vials, dilution, syringes) and the
 * muscle information screen. A tall screen lets every muscle section lay out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AdultSimulationTest {

    /**
     * Set by startAdultSimulation; page, next and currentPage all read it, so every flow test has
     * to call that first.
     */
    private MainActivity activity;

    @Before
    public void resetModel() {
        // Clears the shared static model so that each test starts the simulation without picks or
        // doses from an earlier test.
        App.dySportModel = null;
    }

    // --- User flows ---

    @Test
    public void adultFlowFromLimbsToSyringes() {
        startAdultSimulation();
        View page1 = page(Page1Fragment.class);
        // The left injection button reads Upper and the right one reads Lower, so checking the
        // left id picks the upper limb throughout these tests.
        assertEquals("Upper", text(page1.findViewById(R.id.check_button_injection_left), R.id.text_button));
        assertEquals("Lower", text(page1.findViewById(R.id.check_button_injection_right), R.id.text_button));
        check(page1, R.id.check_button_injection_left);
        check(page1, R.id.check_button_injection_right);
        assertTrue(isChecked(page1.findViewById(R.id.check_button_injection_left)));
        // With both limbs checked the maximum is 1500 U; page1MaximumFollowsTheLimbsAndNeedsOne
        // checks the same value.
        assertEquals("1500 U", text(page1, R.id.text_maximum_dose));
        next();

        View page2 = page(Page2AdultFragment.class);
        assertEquals(1, currentPage());
        assertEquals("Upper + Lower limb\nTotal dose", text(page2, R.id.upper_lower_limbs));
        assertEquals("1500 U", text(page2, R.id.text_maximum_dose));
        // With both limbs, the upper limb header is at position 0 and the lower limb header at
        // position 5; this fits the five items that the upper limb alone gives in
        // page3ChecksTheTotalAgainstTheApprovedMaximumOnNext.
        assertEquals("Upper limb", text(item(0), R.id.position_header));
        assertEquals("Lower limb", text(item(5), R.id.position_header));
        // Picks the left side of biceps and the right side of hamstrings, which become the two
        // dose rows on page 3.
        pick("Elbow flexors and forearm pronator", "Biceps brachii", R.id.check_button_left_muscle);
        pick("Posterior muscles", "Hamstrings", R.id.check_button_right_muscle);
        next();

        View page3 = page(Page3AdultFragment.class);
        assertEquals(2, currentPage());
        // Dose rows follow the list order, so the upper limb muscle comes first.
        assertEquals("Left - Biceps brachii", text(doseRow(0), R.id.text_muscle_name_and_side));
        assertEquals("Right - Hamstrings", text(doseRow(1), R.id.text_muscle_name_and_side));
        assertEquals("Maximum total dose: 1500 U", text(page3, R.id.text_maximum_dose));
        // Each ruler starts at its muscle's minimum (100 and 100).
        assertEquals("200 U", text(page3, R.id.text_total_dose));
        // 50 / 5 = 10 tick items, so biceps goes from 100 to 150 U and hamstrings from 100 to 250
        // U, which gives 150 + 250 = 400 U.
        scrollDose(0, 50);
        scrollDose(1, 150);
        assertEquals("400 U", text(page3, R.id.text_total_dose));
        next();

        View page41 = page(Page4Part1Fragment.class);
        assertEquals(3, currentPage());
        assertEquals("400 U", text(page41, R.id.text_total_selected_doses));
        assertEquals(View.VISIBLE, page41.findViewById(R.id.layout_blue_dose).getVisibility());
        assertEquals(View.VISIBLE, page41.findViewById(R.id.layout_green_dose).getVisibility());
        // One blue vial adds 300 U, which is less than the 400 U selected, so next must stay on
        // page 3.
        click(page41.findViewById(R.id.btn_add_blue_dose));
        next();
        assertEquals("300 U is not enough for 400 U", 3, currentPage());
        click(page41.findViewById(R.id.btn_add_green_dose));
        // 800 U = 300 U blue + 500 U green, which covers the 400 U, so next now moves on.
        assertEquals("800 U", text(page41, R.id.text_total_available_doses));
        next();

        View page42 = page(Page4Part2Fragment.class);
        assertEquals(4, currentPage());
        RecyclerView blueDilutions = page42.findViewById(R.id.recyclerview_dose_dilution_blue);
        // Dilution values are shown with a decimal comma; the child at index 1 is 1.5 ml, and
        // clicking it chooses that dilution for the blue vial.
        assertEquals("1,5", ((TextView) blueDilutions.getChildAt(1)).getText().toString());
        click(blueDilutions.getChildAt(1));
        // 300 U in 1.5 ml and, mirrored, 500 U in 2.5 ml both give 20 U per 0.1 ml.
        assertEquals("20 U", text(page42, R.id.text_concentration_blue_dose));
        assertEquals("20 U", text(page42, R.id.text_concentration_green_dose));
        // 400 U at 20 U per 0.1 ml gives 400 / 20 × 0.1 = 2 ml in total.
        assertEquals("2 ml", text(page42, R.id.text_volume_injection));
        next();

        View page5 = page(Page5Fragment.class);
        assertEquals(5, currentPage());
        // On the last page the next button's label becomes the export action.
        assertEquals("Export to PDF", ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
        assertEquals("400 U", text(page5, R.id.text_total_selected_doses));
        assertEquals("1,5", text(page5, R.id.text_blue_dose_dilution_value));
        // Green uses 2.5 ml, the dilution that matches blue's 1.5 ml at the same concentration.
        assertEquals("2,5", text(page5, R.id.text_green_dose_dilution_value));
        assertEquals("20 U", text(page5, R.id.text_concentration_dose));
        // 150 U = 0.75 ml in one 1 ml syringe; 250 U = 1.25 ml in two (200 U and 50 U).
        ViewGroup syringes = page5.findViewById(R.id.linear_list_muscle);
        // Three rows: one syringe for biceps and two for hamstrings.
        assertEquals(3, syringes.getChildCount());
        assertSyringe(syringes.getChildAt(0), "Left Biceps brachii", "150 U", "0,75 ml");
        assertSyringe(syringes.getChildAt(1), "Right Hamstrings", "200 U", "1 ml");
        assertSyringe(syringes.getChildAt(2), "Right Hamstrings", "50 U", "0,25 ml");
        // The model's syringe count has to match the three rows shown.
        assertEquals(3, App.dySportModel.getStep5().getNumberOfSyringesNeeded());
    }

    @Test
    public void adultHelpDialogExplainsTheLimbChoice() {
        startAdultSimulation();
        // Tapping the localisation title opens the help dialog.
        click(page(Page1Fragment.class).findViewById(R.id.localisation_title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // containsText matches a prefix, so the dialog text may go on after this sentence.
        assertTrue(containsText(dialog.getWindow().getDecorView(), "Choose the limbs to treat: upper limb, lower limb, or both."));
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sectionInformationDialogShowsTheSectionMessage() {
        startOnMuscles();
        // Only sections that have an information message show the info icon: none for Finger
        // flexors, one for Shoulder muscles.
        assertEquals(View.GONE, section("Finger flexors").findViewById(R.id.muscle_info).getVisibility());
        View shoulder = section("Shoulder muscles");
        assertEquals(View.VISIBLE, shoulder.findViewById(R.id.muscle_info).getVisibility());
        click(shoulder.findViewById(R.id.muscle_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Compares against the string resource rather than a literal, so the check holds whatever
        // that text is.
        assertEquals(activity.getString(R.string.adult_popup_shoulder_info), text(dialog.getWindow().getDecorView(), R.id.information_text));
        click(dialog.findViewById(R.id.btn_close));
        assertFalse(dialog.isShowing());

        // The shoulder's holder reused for a section without a message drops the icon.
        RecyclerView muscles = page(Page2AdultFragment.class).findViewById(R.id.muscles_recycler);
        // Rebinds the shoulder row's holder to the Finger flexors position, as recycling would, to
        // prove the icon is reset and not carried over from the last bind.
        muscles.getAdapter().bindViewHolder(muscles.getChildViewHolder(shoulder), muscles.getChildAdapterPosition(section("Finger flexors")));
        assertEquals(View.GONE, shoulder.findViewById(R.id.muscle_info).getVisibility());

        // A section that gives no popup message still parses.
        assertNull(GsonFactory.getGson().fromJson("{\"title\":\"wrist_flexors\",\"muscles\":[]}", MuscleSectionAdult.class).getInformationMessageKey());
    }

    @Test
    public void tappingAMuscleNameShowsItsInformationScreen() {
        startOnMuscles();
        // open expands the section if needed, and muscleRow finds the row by its displayed name.
        View biceps = muscleRow(open("Elbow flexors and forearm pronator"), "Biceps brachii");
        click(biceps.findViewById(R.id.muscle_name));
        // Tapping the name starts an activity; Robolectric records the Intent instead of launching
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MuscleInformationActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the information screen from that recorded Intent, so it gets the same extras the
        // tap put in it.
        MuscleInformationActivity information = Robolectric.buildActivity(MuscleInformationActivity.class, intent).setup().get();
        assertEquals("Biceps brachii", text(information.getWindow().getDecorView(), R.id.muscle_name));
        // The range 100 - 200 U is the same biceps range that the page 3 ruler dialog shows.
        assertEquals("100 - 200 U", text(information.getWindow().getDecorView(), R.id.dose_range));
        // The separate units label is hidden on this screen, while the ruler's range dialog shows
        // it.
        assertEquals(View.GONE, information.findViewById(R.id.units).getVisibility());
        ImageView image = information.findViewById(R.id.muscle_image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // The muscle image has to be a BitmapDrawable with a loaded bitmap.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        assertFalse(information.isFinishing());
        click(information.findViewById(R.id.btn_close));
        // The close button finishes the information activity.
        assertTrue(information.isFinishing());
    }

    @Test
    public void page3ChecksTheTotalAgainstTheApprovedMaximumOnNext() {
        startAdultSimulation();
        check(page(Page1Fragment.class), R.id.check_button_injection_left);
        // The upper limb alone gives 1000 U.
        assertEquals("1000 U", text(page(Page1Fragment.class), R.id.text_maximum_dose));
        next();
        assertEquals("Upper limb\nTotal dose", text(page(Page2AdultFragment.class), R.id.upper_lower_limbs));
        // With the upper limb alone the list holds 5 items and has no lower limb part.
        assertEquals(5, ((RecyclerView) page(Page2AdultFragment.class).findViewById(R.id.muscles_recycler)).getAdapter().getItemCount());
        // Latissimus on both sides plus triceps on the left make three dose rows, each starting at
        // 100 U.
        pick("Shoulder muscles", "Latissimus dorsi", R.id.check_button_left_muscle);
        pick("Shoulder muscles", "Latissimus dorsi", R.id.check_button_right_muscle);
        pick("Shoulder muscles", "Triceps brachii", R.id.check_button_left_muscle);
        next();
        View page3 = page(Page3AdultFragment.class);
        assertEquals("Maximum total dose: 1000 U", text(page3, R.id.text_maximum_dose));

        // 3 x 400 U = 1200 U, above 1000 U: the total is hidden and next only offers to adjust.
        for (int row = 0; row < 3; row++) {
            // Moves each ruler by 300 / 5 = 60 tick items.
            scrollDose(row, 300);
        }
        // When the total is above the maximum, its text is hidden.
        assertEquals(View.GONE, page3.findViewById(R.id.text_total_dose).getVisibility());
        next();
        Dialog maxDialog = ShadowDialog.getLatestDialog();
        assertTrue(maxDialog.isShowing());
        // The over-maximum dialog has no keep button, so adjust is its only way out.
        assertNull(maxDialog.findViewById(R.id.btn_keep));
        click(maxDialog.findViewById(R.id.btn_adjust));
        assertFalse(maxDialog.isShowing());
        // Adjust closes the dialog and stays on page 3.
        assertEquals(2, currentPage());

        // 75 U on latissimus left is below its 100 U minimum: total 875 U shown in red; keep goes on.
        scrollDose(0, -325);
        TextView total = page3.findViewById(R.id.text_total_dose);
        // 875 U = 75 U on latissimus left + 400 U + 400 U.
        assertEquals("875 U", total.getText().toString());
        assertEquals(View.VISIBLE, total.getVisibility());
        // A dose below a muscle's minimum turns the total red.
        assertEquals(ContextCompat.getColor(activity, R.color.colorRed), total.getCurrentTextColor());
        next();
        Dialog minDialog = ShadowDialog.getLatestDialog();
        // The below-minimum dialog offers adjust, which stays on page 3 ...
        click(minDialog.findViewById(R.id.btn_adjust));
        assertEquals(2, currentPage());
        next();
        minDialog = ShadowDialog.getLatestDialog();
        // ... and keep, which goes to page 4 with the dose unchanged.
        click(minDialog.findViewById(R.id.btn_keep));
        assertFalse(minDialog.isShowing());
        assertEquals(3, currentPage());
        // The kept 875 U total carries over to page 4.
        assertEquals("875 U", text(page(Page4Part1Fragment.class), R.id.text_total_selected_doses));
    }

    // --- Rules ---

    @Test
    public void page1MaximumFollowsTheLimbsAndNeedsOne() {
        startAdultSimulation();
        View page1 = page(Page1Fragment.class);
        // With no limb chosen the maximum layout is hidden.
        assertEquals(View.GONE, page1.findViewById(R.id.layout_patient_maximum_doses).getVisibility());
        check(page1, R.id.check_button_injection_right);
        // The lower limb alone gives 1500 U.
        assertEquals("1500 U", text(page1, R.id.text_maximum_dose));
        // Both limbs take the combined maximum, not the sum 1000 + 1500.
        check(page1, R.id.check_button_injection_left);
        assertTrue(isChecked(page1.findViewById(R.id.check_button_injection_right)));
        assertEquals("1500 U", text(page1, R.id.text_maximum_dose));
        check(page1, R.id.check_button_injection_right);
        // Unchecking the lower limb leaves the upper limb alone at 1000 U.
        assertEquals("1000 U", text(page1, R.id.text_maximum_dose));
        check(page1, R.id.check_button_injection_left);
        // Unchecking both hides the maximum again.
        assertEquals(View.GONE, page1.findViewById(R.id.layout_patient_maximum_doses).getVisibility());
        next();
        // Next with no limb chosen stays on page 0.
        assertEquals(0, currentPage());
    }

    @Test
    public void sectionCountsDistinctMusclesAndCollapses() {
        startOnMuscles();
        View fingers = open("Finger flexors");
        // open expanded the section, so its muscle rows are visible.
        assertEquals(View.VISIBLE, fingers.findViewById(R.id.muscle_holder).getVisibility());
        pick("Finger flexors", "Flexor digitorum superficialis", R.id.check_button_left_muscle);
        assertEquals("(1)", text(fingers, R.id.section_count));
        pick("Finger flexors", "Flexor digitorum superficialis", R.id.check_button_right_muscle);
        // The right side of the same muscle keeps the count at 1, because the count is of muscles,
        // not of sides.
        assertEquals("(1)", text(fingers, R.id.section_count));
        pick("Finger flexors", "Flexor pollicis longus", R.id.check_button_left_muscle);
        assertEquals("(2)", text(fingers, R.id.section_count));
        // Picks in one section do not change the count of another.
        assertEquals("(0)", text(section("Wrist flexors"), R.id.section_count));
        // Unchecking one side keeps the muscle counted while its other side stays checked.
        pick("Finger flexors", "Flexor digitorum superficialis", R.id.check_button_left_muscle);
        assertEquals("(2)", text(fingers, R.id.section_count));
        pick("Finger flexors", "Flexor digitorum superficialis", R.id.check_button_right_muscle);
        pick("Finger flexors", "Flexor pollicis longus", R.id.check_button_left_muscle);
        // With every side unchecked the count drops to 0.
        assertEquals("(0)", text(fingers, R.id.section_count));
        next();
        assertEquals("no muscle left selected", 1, currentPage());
        click(fingers.findViewById(R.id.header));
        // A header tap on an open section collapses it.
        assertEquals(View.GONE, fingers.findViewById(R.id.muscle_holder).getVisibility());
    }

    @Test
    public void adapterKeepsOnePickPerMuscleAndSideInListOrder() {
        // Models built directly with a null second argument, so the adapter can be tested without
        // the activity.
        Step2AdultMuscles biceps = new Step2AdultMuscles(EnumMuscle.BICEPS_BRACHII, null);
        Step2AdultMuscles hamstrings = new Step2AdultMuscles(EnumMuscle.ADULT_HAMSTRINGS, null);
        // A position header, two sections and a section whose muscle list holds a single null
        // entry; that last item, at position 3, is bound at the end.
        List<MuscleSelectionItem> items = Arrays.asList(
                new MuscleSelectionItem.Builder().positionTitle("Upper limb").build(),
                new MuscleSelectionItem.Builder().sectionTitle("Elbow").muscleEnum(Arrays.asList(biceps)).build(),
                new MuscleSelectionItem.Builder().sectionTitle("Posterior").muscleEnum(Arrays.asList(hamstrings)).build(),
                new MuscleSelectionItem.Builder().sectionTitle("Wrist").muscleEnum(Arrays.asList((Step2AdultMuscles) null)).build());
        List<String> calls = new ArrayList<>();
        // The listener records each forwarded call as a sign followed by the muscle and the side,
        // so the order of the calls can be compared.
        MuscleSelectionAdapter adapter = new MuscleSelectionAdapter(RuntimeEnvironment.getApplication(), items,
                new MuscleSectionViewHolder.MuscleSelectionListener() {
                    @Override public void onMuscleSelected(Muscle muscle) { calls.add("+" + muscle.getEnumMuscle() + muscle.getEnumSide()); }
                    @Override public void onMuscleDeSelected(Muscle muscle) { calls.add("-" + muscle.getEnumMuscle() + muscle.getEnumSide()); }
                    @Override public void onMuscleInfoRequested(Muscle muscle) { }
                }, null);

        // Picks are made in the order hamstrings right, biceps right, biceps left.
        adapter.onMuscleSelected(new Muscle(EnumMuscle.ADULT_HAMSTRINGS, EnumSide.RIGHT));
        adapter.onMuscleSelected(new Muscle(EnumMuscle.BICEPS_BRACHII, EnumSide.RIGHT));
        adapter.onMuscleSelected(new Muscle(EnumMuscle.BICEPS_BRACHII, EnumSide.LEFT));
        // Same muscle and side again, as a new object: ignored.
        adapter.onMuscleSelected(new Muscle(EnumMuscle.BICEPS_BRACHII, EnumSide.LEFT));
        // Never chosen: ignored.
        adapter.onMuscleDeSelected(new Muscle(EnumMuscle.ADULT_HAMSTRINGS, EnumSide.LEFT));
        // The listener receives only the three distinct picks, in the order they were made.
        assertEquals(Arrays.asList("+ADULT_HAMSTRINGSRIGHT", "+BICEPS_BRACHIIRIGHT", "+BICEPS_BRACHIILEFT"), calls);

        List<String> selected = new ArrayList<>();
        for (Muscle muscle : adapter.getSelectedMuscles()) {
            selected.add(muscle.getEnumMuscle() + " " + muscle.getEnumSide());
        }
        // getSelectedMuscles returns list order, with biceps before hamstrings and left before
        // right, not the order of the taps.
        assertEquals(Arrays.asList("BICEPS_BRACHII LEFT", "BICEPS_BRACHII RIGHT", "ADULT_HAMSTRINGS RIGHT"), selected);

        adapter.onMuscleDeSelected(new Muscle(EnumMuscle.BICEPS_BRACHII, EnumSide.LEFT));
        // Deselecting biceps left leaves two picks.
        assertEquals(2, adapter.getSelectedMuscles().size());

        // A missing entry shows as an untranslated row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(3));
        adapter.bindViewHolder(holder, 3);
        // The null muscle entry is bound with the fallback text.
        assertEquals("NO TRANSLATION FOUND", text(holder.itemView, R.id.muscle_name));
    }

    @Test
    public void selectionSurvivesGoingBackAndDosesStartAgain() {
        startOnMuscles();
        pick("Elbow flexors and forearm pronator", "Biceps brachii", R.id.check_button_left_muscle);
        pick("Posterior muscles", "Hamstrings", R.id.check_button_right_muscle);
        next();
        scrollDose(0, 50);
        // 150 U on biceps + 100 U on hamstrings = 250 U.
        assertEquals("250 U", text(page(Page3AdultFragment.class), R.id.text_total_dose));

        // Back from page 3 returns to the muscles page.
        activity.onBackPressed();
        idle();
        assertEquals(1, currentPage());
        View elbow = section("Elbow flexors and forearm pronator");
        // The section counts and the checked sides come back as they were picked.
        assertEquals("(1)", text(elbow, R.id.section_count));
        assertTrue(isChecked(muscleRow(elbow, "Biceps brachii").findViewById(R.id.check_button_left_muscle)));
        assertFalse(isChecked(muscleRow(elbow, "Biceps brachii").findViewById(R.id.check_button_right_muscle)));
        View posterior = section("Posterior muscles");
        assertEquals("(1)", text(posterior, R.id.section_count));
        assertTrue(isChecked(muscleRow(posterior, "Hamstrings").findViewById(R.id.check_button_right_muscle)));

        // A restored pick can be removed, and a new one added beside it.
        pick("Posterior muscles", "Hamstrings", R.id.check_button_right_muscle);
        // Adds brachialis on the right after removing hamstrings.
        pick("Elbow flexors and forearm pronator", "Brachialis", R.id.check_button_right_muscle);
        // Elbow now counts biceps and brachialis, and posterior counts none.
        assertEquals("(2)", text(elbow, R.id.section_count));
        assertEquals("(0)", text(posterior, R.id.section_count));
        next();
        ViewGroup rows = page(Page3AdultFragment.class).findViewById(R.id.layout_dose_selection_by_muscle);
        // Two rows: hamstrings is gone and brachialis is new.
        assertEquals(2, rows.getChildCount());
        assertEquals("Left - Biceps brachii", text(doseRow(0), R.id.text_muscle_name_and_side));
        assertEquals("Right - Brachialis", text(doseRow(1), R.id.text_muscle_name_and_side));
        // The earlier 150 U on biceps is dropped: both rulers are back at their 100 U minimum.
        assertEquals("200 U", text(page(Page3AdultFragment.class), R.id.text_total_dose));
    }

    @Test
    public void adultRulerShowsTheMuscleRangeAndWarnsOutsideIt() {
        startOnMuscles();
        pick("Elbow flexors and forearm pronator", "Biceps brachii", R.id.check_button_left_muscle);
        next();
        View page3 = page(Page3AdultFragment.class);
        // The recommended info button on the adult ruler opens the range dialog.
        click(doseRow(0).findViewById(R.id.measuring_rule_adult).findViewById(R.id.btn_info_recommended));
        Dialog info = ShadowDialog.getLatestDialog();
        View infoView = info.getWindow().getDecorView();
        assertEquals("DOSE RANGE", text(infoView, R.id.title));
        assertEquals("Biceps brachii", text(infoView, R.id.text_muscle_name));
        // The dialog shows the biceps range without a unit, and the unit in its own label.
        assertEquals("100 - 200", text(infoView, R.id.text_unilateral_min_max));
        assertEquals("U", text(infoView, R.id.units));
        click(info.findViewById(R.id.btn_close));
        assertFalse(info.isShowing());

        // A drag that stops at 75 U warns below the range; cancel goes to the recommended 150 U.
        dragDose(0, -25);
        // 100 − 25 = 75 U, below the 100 U minimum.
        assertEquals("75 U", text(page3, R.id.text_total_dose));
        Dialog below = ShadowDialog.getLatestDialog();
        assertEquals("Below the recommended range", text(below.getWindow().getDecorView(), R.id.title));
        click(below.findViewById(R.id.btn_cancel));
        // Waits 3 s so the ruler's scroll back to 150 U finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(below.isShowing());
        assertEquals("150 U", text(page3, R.id.text_total_dose));

        // Above the 200 U maximum (the ruler goes on to the 300 U limit); keep leaves 250 U.
        dragDose(0, 100);
        // 150 + 100 = 250 U, above the 200 U maximum.
        Dialog above = ShadowDialog.getLatestDialog();
        assertEquals("Above the recommended range", text(above.getWindow().getDecorView(), R.id.title));
        click(above.findViewById(R.id.btn_keep));
        assertFalse(above.isShowing());
        assertEquals("250 U", text(page3, R.id.text_total_dose));

        // A warning closed with back does not silence the next one.
        dragDose(0, 25);
        // 250 + 25 = 275 U, still above the maximum, so a new warning dialog opens.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(above, again);
        again.onBackPressed();
        assertFalse(again.isShowing());
        // 275 − 25 = 250 U is still above 200 U, so a fresh warning is shown.
        dragDose(0, -25);
        assertNotSame(again, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void muscleInformationWithoutAMuscleCloses() {
        // Started with no Intent extras, so there is no muscle to show.
        MuscleInformationActivity information = Robolectric.buildActivity(MuscleInformationActivity.class).setup().get();
        // The activity finishes at once and leaves the name empty.
        assertTrue(information.isFinishing());
        assertEquals("", text(information.getWindow().getDecorView(), R.id.muscle_name));
    }

    // --- Helpers ---

    /** Chooses the adult patient on the patient choice screen and opens the simulation it starts. */
    private void startAdultSimulation() {
        PatientChoiceActivity choice = Robolectric.buildActivity(PatientChoiceActivity.class).setup().get();
        click(choice.findViewById(R.id.adult_patient_image));
        // Captures the Intent that the adult tap fires and builds MainActivity from it, so the
        // extras chosen on this screen reach the simulation.
        Intent intent = shadowOf(choice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the looper so the pager's fragments are attached before page() looks them up.
        idle();
    }

    /** Upper and lower limbs, then the muscles page. */
    private void startOnMuscles() {
        startAdultSimulation();
        // Checking both injection buttons chooses both limbs, so every muscle section appears.
        check(page(Page1Fragment.class), R.id.check_button_injection_left);
        check(page(Page1Fragment.class), R.id.check_button_injection_right);
        next();
    }

    private void idle() {
        // Lets 500 ms of main looper time pass so posted tasks and short animations run before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void click(View view) {
        // performClick returns false when the view has no click listener, so a tap on an inert
        // view fails the test here.
        assertTrue(view.performClick());
        idle();
    }

    private void next() {
        click(activity.findViewById(R.id.btn_next));
    }

    /**
     * The pager's page index starts at 0 for page 1.
     */
    private int currentPage() {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class; if there is none it throws
        // AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the CheckButton with that id, as the user taps its frame. */
    private void check(View root, int checkButtonId) {
        // The click goes to the inner layout_check_button, so the id must belong to a view that
        // has that child.
        click(root.findViewById(checkButtonId).findViewById(R.id.layout_check_button));
    }

    /** The check mark glyph a checked CheckButton shows. */
    private static boolean isChecked(View checkButton) {
        // Any text other than the checked glyph, the unchecked one included, counts as unchecked.
        return "\ue834".equals(text(checkButton, R.id.text_check_button));
    }

    private View item(int position) {
        RecyclerView muscles = page(Page2AdultFragment.class).findViewById(R.id.muscles_recycler);
        // Returns null for a position that is not laid out, which fails here with a
        // NullPointerException.
        return muscles.findViewHolderForAdapterPosition(position).itemView;
    }

    private View section(String title) {
        RecyclerView muscles = page(Page2AdultFragment.class).findViewById(R.id.muscles_recycler);
        // Scans only the attached children by their shown title, so it finds only sections that
        // are on screen.
        for (int i = 0; i < muscles.getChildCount(); i++) {
            TextView sectionTitle = muscles.getChildAt(i).findViewById(R.id.section_title);
            if (sectionTitle != null && title.equals(sectionTitle.getText().toString())) {
                return muscles.getChildAt(i);
            }
        }
        throw new AssertionError("no section " + title);
    }

    /** Opens the section through its header unless it is open already. */
    private View open(String title) {
        View section = section(title);
        // A header tap toggles the section, so tapping one that is already open would close it.
        if (section.findViewById(R.id.muscle_holder).getVisibility() != View.VISIBLE) {
            click(section.findViewById(R.id.header));
        }
        return section;
    }

    private static View muscleRow(View section, String name) {
        ViewGroup holder = section.findViewById(R.id.muscle_holder);
        for (int i = 0; i < holder.getChildCount(); i++) {
            // Matches the displayed name exactly.
            if (name.equals(text(holder.getChildAt(i), R.id.muscle_name))) {
                return holder.getChildAt(i);
            }
        }
        throw new AssertionError("no muscle " + name);
    }

    /** Opens the section and taps the muscle's left or right check button. */
    private void pick(String sectionTitle, String muscle, int sideButtonId) {
        check(muscleRow(open(sectionTitle), muscle), sideButtonId);
    }

    private View doseRow(int index) {
        return ((ViewGroup) page(Page3AdultFragment.class).findViewById(R.id.layout_dose_selection_by_muscle)).getChildAt(index);
    }

    /** Drags the adult ruler of a page 3 row by that many units (one tick item holds 5 U). */
    private void scrollDose(int row, int units) {
        RecyclerView ruler = doseRow(row).findViewById(R.id.measuring_rule_adult).findViewById(R.id.recyclerview_mesuring_rule);
        int itemWidth = activity.getResources().getDimensionPixelSize(R.dimen.item_mesuring_rule_width);
        // units / 5 is integer division: 50 U gives 10 items, or 10 × itemWidth pixels, and a
        // negative count moves toward lower doses. scrollBy moves at once, without the smooth
        // scroll and settling that dragDose lets run.
        ruler.scrollBy(units / 5 * itemWidth, 0);
        idle();
    }

    /** Flings the adult ruler of a page 3 row by that many units and lets it settle, as a drag ends. */
    private void dragDose(int row, int units) {
        RecyclerView ruler = doseRow(row).findViewById(R.id.measuring_rule_adult).findViewById(R.id.recyclerview_mesuring_rule);
        int itemWidth = activity.getResources().getDimensionPixelSize(R.dimen.item_mesuring_rule_width);
        // smoothScrollBy animates, so the 3 s idle lets the scroll and whatever runs when it stops
        // finish first.
        ruler.smoothScrollBy(units / 5 * itemWidth, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void assertSyringe(View item, String muscle, String units, String volume) {
        assertEquals(muscle, text(item, R.id.text_muscle_name_and_side));
        // Each syringe row shows its muscle and side, its dose and its volume.
        assertEquals(units, text(item, R.id.text_muscle_selected_value));
        assertEquals(volume, text(item, R.id.text_muscle_volume));
    }

    private static boolean containsText(View view, String text) {
        // Searches the whole tree depth first and matches any TextView whose text starts with the
        // given text.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
