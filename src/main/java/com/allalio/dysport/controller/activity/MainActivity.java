/*
 * Runs a step-by-step dose simulation as NB_PAGES (6) pager pages, the last of which offers PDF
 * export through ShowPreviewActivity. The next button, the tab buttons, the back key and the dose
 * dialog all move pages through navigate. navigate turns the pager, clears model values that later
 * pages produce through loadData, hands the shared App.dySportModel to the new fragment, refreshes
 * the step indicators and slides the parallax image. Before moving forward, saveData copies the
 * current fragment's result into the model, and page 2 is first checked against its dose limits.
 * Fragments switch the next button on or off by posting EventStateNextButtonChange on the
 * EventBus, and the activity receives these only between onStart and onStop.
 */
package com.allalio.dysport.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.App;
import com.allalio.dysport.controller.activity.generic.ABaseFragmentActivity;
import com.allalio.dysport.controller.fragment.Page1Fragment;
import com.allalio.dysport.controller.fragment.Page2AdultFragment;
import com.allalio.dysport.controller.fragment.Page2FragmentChild;
import com.allalio.dysport.controller.fragment.Page3AdultFragment;
import com.allalio.dysport.controller.fragment.Page3Fragment;
import com.allalio.dysport.controller.fragment.Page4Part1Fragment;
import com.allalio.dysport.controller.fragment.Page4Part2Fragment;
import com.allalio.dysport.controller.fragment.Page5Fragment;
import com.allalio.dysport.controller.fragment.generic.ABaseFragment;
import com.allalio.dysport.helper.TrackerHelper;
import com.allalio.dysport.model.Step1;
import com.allalio.dysport.model.Step3Result;
import com.allalio.dysport.model.Step4Part1;
import com.allalio.dysport.model.Step4Part2;
import com.allalio.dysport.model.doseadult.Step1Adult;
import com.allalio.dysport.model.event.EventStateNextButtonChange;
import com.allalio.dysport.utils.AnimationUtils;
import com.allalio.dysport.utils.KeyboardUtils;
import com.allalio.dysport.utils.UIUtils;
import com.allalio.dysport.view.SelectNavigationView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ABaseFragmentActivity {

    /**
     * Number of steps; page index NB_STEP (5) is the last page, where the next button exports
     * instead of advancing.
     */
    public static final int NB_STEP = 5;
    /**
     * Page count, one more than NB_STEP, so page indexes run 0 to 5; it also sizes the adapter's
     * fragment array.
     */
    public static final int NB_PAGES = NB_STEP + 1;
    @BindView(R.id.select_navigationview)
    SelectNavigationView selectNavigationview;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.layout_btn_next)
    View layoutBtnNext;
    @BindView(R.id.btn_new_simulation)
    Button btnNewSimulation;

    @BindView(R.id.space_btn)
    View spaceBtn;

    @BindView(R.id.layout_image_parallax)
    View layoutImageParallax;
    @BindView(R.id.image_parallax)
    ImageView imageParallax;

    @BindView(R.id.text_step_to_check_1)
    TextView textStepToCheck1;
    @BindView(R.id.text_step_to_check_2)
    TextView textStepToCheck2;
    @BindView(R.id.text_step_to_check_3)
    TextView textStepToCheck3;
    @BindView(R.id.text_step_to_check_4)
    TextView textStepToCheck4;
    @BindView(R.id.root_layout)
    View rootLayout;
    // Sert de referentiel pour les animations
    private int translationImageParallax;
    /**
     * Mirrors whether the next button looks enabled and is changed only through
     * setNextButtonEnable; onClickNext saves and advances only while it is true.
     */
    private boolean currentStepDone;
    private PagerAdapter pagerAdapter;
    /**
     * Page index set by navigate and read by onResume, onWindowFocusChanged and checkDosageTotals;
     * onClickNext declares a local with the same name read from the pager instead.
     */
    private int currentPosition = 0;
    /**
     * Page shown before the latest navigate call, replaced by the new page at its end; it sets the
     * indicator delay and limits which tabs respond.
     */
    private int previousPagePosition = 0;

    /**
     * Reports the visible screen to TrackerHelper; page 0 takes Page1Fragment's static screen
     * name, so it does not depend on the adapter having filled its array yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (currentPosition != 0) {
            sendTrackCurrent(pagerAdapter.getFragment(currentPosition).getStepName());
        } else {
            sendTrackCurrent(Page1Fragment.getScreenName());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        enableFullscreen();
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Met à jour le status du button "suivant" en fonction de la visibilité du keyboard
        attachKeyboardListeners();
        int widthScreenSize = UIUtils.getWidthScreenSize(this);
        // Posted so the padding is set once the view is attached; a negative right padding of one
        // screen width lets the image extend past the right edge.
        layoutImageParallax.post(() -> layoutImageParallax.setPadding(0, 0, -widthScreenSize, 0));
        // Distance the parallax image moves per step; for example, a 1080 px wide screen gives
        // 1080 / 5 = 216 px, so indicator 3 shifts the image by -648 px.
        translationImageParallax = widthScreenSize / NB_STEP;
        // Colors the five navigation icons by the model's adult flag, the same flag the adapter
        // reads to pick the page 1 and page 2 fragments.
        if (App.dySportModel.isAdult()) {
            ((TextView) findViewById(R.id.navigation_selected_icon1)).setTextColor(getResources().getColor(R.color.navigationCircleAdult));
            ((TextView) findViewById(R.id.navigation_selected_icon2)).setTextColor(getResources().getColor(R.color.navigationCircleAdult));
            ((TextView) findViewById(R.id.navigation_selected_icon3)).setTextColor(getResources().getColor(R.color.navigationCircleAdult));
            ((TextView) findViewById(R.id.navigation_selected_icon4)).setTextColor(getResources().getColor(R.color.navigationCircleAdult));
            ((TextView) findViewById(R.id.navigation_selected_icon5)).setTextColor(getResources().getColor(R.color.navigationCircleAdult));
        } else {
            ((TextView) findViewById(R.id.navigation_selected_icon1)).setTextColor(getResources().getColor(R.color.navigationCircleChild));
            ((TextView) findViewById(R.id.navigation_selected_icon2)).setTextColor(getResources().getColor(R.color.navigationCircleChild));
            ((TextView) findViewById(R.id.navigation_selected_icon3)).setTextColor(getResources().getColor(R.color.navigationCircleChild));
            ((TextView) findViewById(R.id.navigation_selected_icon4)).setTextColor(getResources().getColor(R.color.navigationCircleChild));
            ((TextView) findViewById(R.id.navigation_selected_icon5)).setTextColor(getResources().getColor(R.color.navigationCircleChild));
        }
    }

    /**
     * Shows the new-simulation button when focus changes while on page 0; hasFocus is not passed
     * on, so the visible branch is always the one taken here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentPosition == 0) {
            showBtnNewSimulation(true);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isCurrentStepDone() {
        return currentStepDone;
    }

    /**
     * Stores the result of the fragment at the given page in App.dySportModel, with a cast chosen
     * by page index: 0 to Step1 or Step1Adult by the adult flag, 1 to a muscle list, 2 to a
     * Step3Result, and 3 and 4 to the two step 4 parts. Each cast must match the fragment the
     * adapter built for that index. Page 5 and a null slot store nothing.
     */
    private void saveData(int currentPositionToSave) {
        ABaseFragment aBaseFragment = pagerAdapter.getFragment(currentPositionToSave);
        if (aBaseFragment != null) {
            Object resultStepData = aBaseFragment.getResultStepData();
            switch (currentPositionToSave) {
                case 0:
                    if (App.dySportModel.isAdult()) {
                        App.dySportModel.setStep1Adult((Step1Adult) resultStepData);
                    } else {
                        App.dySportModel.setStep1((Step1) resultStepData);
                    }
                    break;
                case 1:
                    App.dySportModel.setMuscleList((List) resultStepData);
                    break;
                case 2:
                    // Only the selected dose total is kept from page 2; its maximum and minimum
                    // flags are checked by checkDosageTotals before this save runs.
                    App.dySportModel.setTotalSelectedDoses(((Step3Result) resultStepData).getSelectedDose());
                    break;
                case 3:
                    App.dySportModel.setStep4Part1((Step4Part1) resultStepData);
                    break;
                case 4:
                    App.dySportModel.setStep4Part2((Step4Part2) resultStepData);
                    break;
            }
        }
    }

    /**
     * Clears the model value that the following page saves, then hands the whole model to the page
     * being shown and reports its screen name. For example, loading page 1 resets the total
     * selected doses to 0, which page 2 sets again on save. Pages 4 and 5 clear nothing. If the
     * adapter holds no fragment for that index, nothing is cleared or passed.
     */
    private void loadData(int currentPositionToLoad) {
        ABaseFragment aBaseFragment = pagerAdapter.getFragment(currentPositionToLoad);
        if (aBaseFragment != null) {
            switch (currentPositionToLoad) {
                case 0:
                    App.dySportModel.setMuscleList(null);
                    break;
                case 1:
                    App.dySportModel.setTotalSelectedDoses(0);
                    break;
                case 2:
                    App.dySportModel.setStep4Part1(null);
                    break;
                case 3:
                    App.dySportModel.setStep4Part2(null);
                    break;
                // Do nothing ...
                case NB_STEP:
                    break;
            }
            // The fragment receives the full model, including values that earlier pages stored
            // through saveData.
            aBaseFragment.setData(App.dySportModel);
            sendTrackCurrent(aBaseFragment.getStepName());
        }
    }

    private void sendTrackCurrent(String currentName) {
        TrackerHelper.setScreenName(this, currentName);
    }

    /**
     * Single entry point for page changes. It returns at once when the pager already shows
     * newStep, so pressing the current tab resets no data.
     */
    private void navigate(int newStep) {
        if (viewPager.getCurrentItem() == newStep) {
            return;
        }
        currentPosition = newStep;
        // On the last page the next button becomes the export action. When leaving the last page
        // its label is restored. On every other page the button starts disabled until the fragment
        // posts an enable event.
        if (currentPosition == NB_STEP) {
            btnNext.setText(getString(R.string.export_to_pdf));
        } else {
            if (previousPagePosition == NB_STEP) {
                btnNext.setText(getString(R.string.next));
                setNextButtonEnable(false);
            } else {
                setNextButtonEnable(false);
            }
        }
        viewPager.setCurrentItem(currentPosition);
        loadData(currentPosition);
        // Maps six pages onto the indicators: pages 0 to 3 keep their index, page 4 becomes 3 and
        // page 5 becomes 4, so pages 3 and 4 share one indicator.
        int stepToCheck = currentPosition >= NB_STEP - 1 ? currentPosition - 1 : currentPosition;
        selectNavigationview.setItemSelected(stepToCheck);
        final int currentStep = stepToCheck;
        // Resets all indicators, then marks each one up to currentStep; for example, indicator 2
        // marks textStepToCheck1 and textStepToCheck2. This runs 200 ms later when moving back and
        // at once when moving forward.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            releaseItemNavigation();
            if (currentStep >= 1) {
                textStepToCheck1.setText("\ue5ca");
            }
            if (currentStep >= 2) {
                textStepToCheck2.setText("\ue5ca");
            }
            if (currentStep >= 3) {
                textStepToCheck3.setText("\ue5ca");
            }
            if (currentStep >= 4) {
                textStepToCheck4.setText("\ue5ca");
            }
        }, currentPosition < previousPagePosition ? 200 : 0);
        // Décale l'image parallax selon l'étape courante
        imageParallax.animate().translationX(-(translationImageParallax * currentStep));
        // Updated last, because the delay above and later tab checks read the previous value.
        previousPagePosition = currentPosition;
    }

    /**
     * With true, it grows the hidden new-simulation button to half the next button's width minus
     * 10 and opens a 20 px gap; for example, a 600 px button gives 290 px. The label is set only
     * once the growth ends. With false, it clears the label, shrinks the button and the gap to 0
     * and then hides the button. Each branch acts only when the button's visibility differs from
     * the target, so repeated calls do not restart the animation.
     */
    private void showBtnNewSimulation(boolean show) {
        if (show && btnNext != null && btnNewSimulation != null)
            if (btnNewSimulation.getVisibility() == View.INVISIBLE) {
                int finalWidth = (btnNext.getWidth() / 2) - 10;
                AnimationUtils.resizeViewWithAnimation(btnNewSimulation, finalWidth, new AnimationUtils.OnAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                        btnNewSimulation.setVisibility(View.VISIBLE);
                        AnimationUtils.resizeViewWithAnimation(spaceBtn, 20, null);
                    }

                    @Override
                    public void onAnimationEnd() {
                        btnNewSimulation.setText(getString(R.string.new_simulation));
                    }
                });
            }
        if (!show)
            if (btnNewSimulation.getVisibility() == View.VISIBLE) {
                AnimationUtils.resizeViewWithAnimation(btnNewSimulation, 0, new AnimationUtils.OnAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                        btnNewSimulation.setText("");
                        AnimationUtils.resizeViewWithAnimation(spaceBtn, 0, null);
                    }

                    @Override
                    public void onAnimationEnd() {
                        btnNewSimulation.setPadding(0, 0, 0, 0);
                        btnNewSimulation.setVisibility(View.INVISIBLE);
                    }
                });
            }
    }

    /**
     * Sets all four indicators back to the unmarked glyph before navigate marks the ones reached.
     */
    private void releaseItemNavigation() {
        textStepToCheck1.setText("\ue3fa");
        textStepToCheck2.setText("\ue3fa");
        textStepToCheck3.setText("\ue3fa");
        textStepToCheck4.setText("\ue3fa");
    }

    /**
     * Keeps currentStepDone and the button background in step; the button stays clickable, and
     * onClickNext decides what to do from the flag.
     */
    private void setNextButtonEnable(boolean enable) {
        currentStepDone = enable;
        btnNext.setBackground(enable ? ContextCompat.getDrawable(this, R.drawable.corner_background_accent) : ContextCompat.getDrawable(this, R.drawable.button_background_disable));
    }

    /**
     * Hides the whole next-button row while the soft keyboard is shown and shows it again when the
     * keyboard closes.
     */
    private void attachKeyboardListeners() {
        // Met à jour le status du button "suivant" en fonction de la visibilité du keyboard
        KeyboardUtils.addKeyboardVisibilityListener(rootLayout, keyboardShown -> {
            if (keyboardShown) {
                layoutBtnNext.setVisibility(View.GONE);
            } else {
                layoutBtnNext.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Reads the page from the pager. When the step is done, the last page exports, page 2 goes
     * through the dose check, and any other page saves and then advances. When the step is not
     * done, only the last page acts, and it still exports.
     */
    @OnClick(R.id.btn_next)
    protected void onClickNext() {
        int currentPosition = viewPager.getCurrentItem();
        if (currentStepDone) {
            if (currentPosition == NB_STEP) {
                onClickExportToPdf();
            } else {
                if (currentPosition != 2) {
                    // On enregistre les données du fragment
                    saveData(currentPosition);
                    navigate(currentPosition + 1);
                } else {
                    checkDosageTotals();
                }
            }
        } else {
            if (currentPosition == NB_STEP)
                onClickExportToPdf();
        }
    }

    @OnClick(R.id.btn_new_simulation)
    protected void onClickNewSimulation() {
        finish();
    }

    /**
     * Opens the preview; from the last page this happens whether or not the step is marked done.
     */
    protected void onClickExportToPdf() {
        startActivity(new Intent(this, ShowPreviewActivity.class));
    }

    /**
     * Tabs only go back: a tab acts only when previousPagePosition is above its target page. For
     * example, on page 3, tab 2 opens page 1 but tab 4 does nothing. Tab 1 always calls
     * navigate(0). Tab 5 targets page 5 and needs previousPagePosition above 4.
     */
    @OnClick({R.id.btn_step_1, R.id.btn_step_2, R.id.btn_step_3, R.id.btn_step_4, R.id.btn_step_5})
    protected void onClickTab(View v) {
        switch (v.getId()) {
            case R.id.btn_step_1:
                navigate(0);
                break;
            case R.id.btn_step_2:
                if (previousPagePosition > 1)
                    navigate(1);
                break;

            case R.id.btn_step_3:
                if (previousPagePosition > 2)
                    navigate(2);
                break;

            case R.id.btn_step_4:
                if (previousPagePosition > 3)
                    navigate(3);
                break;
            case R.id.btn_step_5:
                if (previousPagePosition > 4)
                    navigate(5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the activity is started; events posted while it is stopped do not
        // reach this subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the button can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateNextButtonChange(EventStateNextButtonChange eventNextButtonState) {
        setNextButtonEnable(eventNextButtonState.isEnable());
    }

    /**
     * Back steps to the previous page through navigate, which also clears that page's follow-on
     * model value; the activity itself closes only from page 0.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            navigate(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Checks page 2's doses on next. Above the maximum, the dialog only lets the user adjust. When
     * the minimum dosage is flagged, the user can adjust, or keep, which saves and advances like a
     * plain next. Otherwise it saves and advances at once. It relies on the currentPosition field,
     * which navigate set to 2.
     */
    private void checkDosageTotals() {
        ABaseFragment aBaseFragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (aBaseFragment != null) {
            Step3Result step3Result = (Step3Result) aBaseFragment.getResultStepData();
            if (step3Result.getSelectedDose() > step3Result.getMaxDose()) {
                View messageView = View.inflate(this, R.layout.dialog_dose_selection_max, null);
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(messageView).show();
                // The buttons come from the dialog layout, so their listeners are attached after
                // show() and each one dismisses the dialog itself.
                messageView.findViewById(R.id.btn_adjust).setOnClickListener(v -> alertDialog.dismiss());
            } else if (step3Result.isMinimumDosageSelected()) {
                View messageView = View.inflate(this, R.layout.dialog_dose_selection_min, null);
                AlertDialog alertDialog = new AlertDialog.Builder(this).setView(messageView).show();
                messageView.findViewById(R.id.btn_adjust).setOnClickListener(v -> alertDialog.dismiss());
                messageView.findViewById(R.id.btn_keep).setOnClickListener(v -> {
                    saveData(currentPosition);
                    navigate(currentPosition + 1);
                    alertDialog.dismiss();
                });
            } else {
                saveData(currentPosition);
                navigate(currentPosition + 1);
            }
        }
    }

    /**
     * Creates pages on demand and records each live instance by position so saveData, loadData and
     * checkDosageTotals can reach it; a slot is null until getItem fills it and again after
     * destroyItem.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private ABaseFragment[] arrayBaseFragment = new ABaseFragment[NB_PAGES];

        PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }


        /**
         * Position 0 and any other unlisted position get Page1Fragment. Pages 1 and 2 choose the
         * adult or child variant from the model flag at creation time.
         */
        @Override
        public Fragment getItem(int position) {
            ABaseFragment aBaseFragment;
            switch (position) {
                case 1:
                    if (App.dySportModel.isAdult()) {
                        aBaseFragment = new Page2AdultFragment();
                    } else {
                        aBaseFragment = new Page2FragmentChild();
                    }
                    break;
                case 2:
                    if (App.dySportModel.isAdult()) {
                        aBaseFragment = new Page3AdultFragment();
                    } else {
                        aBaseFragment = new Page3Fragment();
                    }
                    break;
                case 3:
                    aBaseFragment = new Page4Part1Fragment();
                    break;
                case 4:
                    aBaseFragment = new Page4Part2Fragment();
                    break;
                case 5:
                    aBaseFragment = new Page5Fragment();
                    break;
                default:
                    aBaseFragment = new Page1Fragment();
                    break;
            }
            // Overwrites the slot, so getFragment returns the newest instance for that position.
            arrayBaseFragment[position] = aBaseFragment;
            return aBaseFragment;
        }

        /**
         * Clears the slot so getFragment returns null rather than a destroyed fragment; every
         * caller checks for null.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            arrayBaseFragment[position] = null;
        }

        /**
         * Takes a page index from 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
         */
        ABaseFragment getFragment(int position) {
            return arrayBaseFragment[position];
        }

        @Override
        public int getCount() {
            return NB_PAGES;
        }
    }
}
