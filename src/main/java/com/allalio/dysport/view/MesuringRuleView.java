/*
 * A horizontal RecyclerView ruler in which each item stands for NB_VALUE_BY_ITEM dose units, and
 * the item snapped to the centre of the screen is the selected dose. The calls must come in order:
 * the two-argument constructor inflates and binds the layout, initView installs the layout
 * manager, snap helper, adapter and scroll listeners, and then show(muscle) builds the items,
 * scrolls to the recommended position and then to the muscle's selected value. While scrolling, a
 * running pixel offset gives the centred item. From it the view scales the value texts, writes the
 * new dose into the Muscle, notifies the listener and moves the min, recommended and max labels.
 * When scrolling stops outside the dose range, a dialog may offer to keep the value or return to
 * the recommended item. Subclasses supply the bounds, texts and resources through the abstract
 * methods.
 */
package com.allalio.dysport.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.controller.adapter.MeasuringRuleAdapter;
import com.allalio.dysport.model.MesuringRule;
import com.allalio.dysport.model.Muscle;
import com.allalio.dysport.model.enums.EnumRulerPosition;
import com.allalio.dysport.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class MesuringRuleView extends FrameLayout {

    private static final float MAX_SCALE_TEXT_VALUE = 1;
    private static final float MIN_SCALE_TEXT_VALUE = .5F;
    @BindView(R.id.recyclerview_mesuring_rule)
    RecyclerView recyclerView;
    @BindView(R.id.text_max_range)
    TextView viewMaxRangeText;

    @BindView(R.id.max_text_holder)
    View viewMaxRange;
    @BindView(R.id.recommended_text_holder)
    View viewRecommendedRange;
    @BindView(R.id.min_text_holder)
    View viewMinRange;

    /**
     * Dose units covered by one ruler item; every value-to-index conversion here divides or
     * multiplies by it.
     */
    protected int NB_VALUE_BY_ITEM = 5;

    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * recyclerOverallXScroll is the total horizontal scroll in pixels. It starts at half an item
     * width, so dividing it by the item width gives the index of the centred item.
     * recyclerStartXScroll snapshots it at the end of setup in show() so that the label drift can
     * be measured.
     */
    private int sizeItemWidth, recyclerStartXScroll, recyclerOverallXScroll, rulerDefaultIndex;

    int minStartPosition;
    private EnumRulerPosition rulerPosition = EnumRulerPosition.RECOMMENDED;
    private List<MesuringRule> mesuringRuleList;
    private RularLayoutManager rularLayoutManager;
    private OnValueChangeListener onValueChangeListener;
    private int maxValue, minValue, currentPosition;
    private Muscle muscle;
    private boolean showingDialog = false;

    /**
     * Translations the labels had right after inflation; label placement adds the scroll drift to
     * them.
     */
    float originalRecommendedRangeTranslationX, originalMinRangeTranslationX, originalMaxRangeTranslationX;

    public MesuringRuleView(Context context) {
        super(context);
    }

    public MesuringRuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates and binds. It calls subclass getters before the
        // subclass's own fields are initialised, so getRulerMainLayout, getMaxRangeText and
        // showInfoButtons must not depend on subclass state.
        View view = View.inflate(getContext(), getRulerMainLayout(), null);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(view);

        ButterKnife.bind(this);

        viewMaxRangeText.setText(getMaxRangeText());

        originalRecommendedRangeTranslationX = viewRecommendedRange.getTranslationX();
        originalMinRangeTranslationX = viewMinRange.getTranslationX();
        originalMaxRangeTranslationX = viewMaxRange.getTranslationX();

        if (showInfoButtons()) {
            int buttonExtensionPx = (int)this.getResources().getDimension(R.dimen.info_btn_extension);
            extend_button(view.findViewById(R.id.btn_info_min), buttonExtensionPx);
            extend_button(view.findViewById(R.id.btn_info_recommended), buttonExtensionPx);
            extend_button(view.findViewById(R.id.btn_info_max), buttonExtensionPx);
        } else {
            view.findViewById(R.id.btn_info_min).setVisibility(GONE);
            view.findViewById(R.id.btn_info_recommended).setVisibility(GONE);
            view.findViewById(R.id.btn_info_max).setVisibility(GONE);
        }

        ViewTreeObserver vto = view.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Global layout can fire before the view is measured; the listener stays
                    // registered and waits until the width is known.
                    if (view.getWidth() == 0)
                        return;

                    // Defaulting to center
                    EnumRulerPosition startLabelPosition = EnumRulerPosition.RECOMMENDED;

                    // But the selected position could be the lowest
                    if (MesuringRuleView.this.currentPosition < (MesuringRuleView.this.minValue / MesuringRuleView.this.NB_VALUE_BY_ITEM)) {
                        // currentPosition is an item index, so the minimum is converted to one.
                        // With a minimum of 20 and a step of 5 the boundary is index 4, and item 3
                        // puts the labels in the MIN layout.
                        startLabelPosition = EnumRulerPosition.MIN;
                    } else {
                        // Or the highest
                        if (MesuringRuleView.this.currentPosition >= (MesuringRuleView.this.maxValue / MesuringRuleView.this.NB_VALUE_BY_ITEM)) {
                            startLabelPosition = EnumRulerPosition.MAX;
                        }
                    }

                    MesuringRuleView.this.updateLabelPositions(startLabelPosition);
                    // Removed after the first measured pass, so the labels are placed only once
                    // here; later moves come from the scroll listener.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    public MesuringRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds a new listener on each call. It forwards only the transition to idle, which is when
     * the out-of-range dialog is considered.
     */
    public RecyclerView.OnScrollListener getStateScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStateIdle();
                }
            }
        };
    }

    @OnClick(R.id.btn_info_min)
    protected void onClickMinInfo() {
        showMuscleInfo();
    }

    @OnClick(R.id.btn_info_recommended)
    protected void onClickRecommendedInfo() {
        showMuscleInfo();
    }

    @OnClick(R.id.btn_info_max)
    protected void onClickMaxInfo() {
        showMuscleInfo();
    }

    /**
     * Reads muscle, which only show() sets, so the info buttons work only after show() has run.
     */
    private void showMuscleInfo() {
        View dialogView = View.inflate(getContext(), R.layout.dialog_info_mesuring_rule, null);
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).show();
        ((TextView)dialogView.findViewById(R.id.text_muscle_name)).setText(this.muscle.getEnumMuscle().getName(this.getContext()));
        ((TextView)dialogView.findViewById(R.id.text_unilateral_min_max)).setText(String.format(Locale.getDefault(), "%d - %d", this.getMinDoseValue(), this.getMaxDoseValue()));

        ((TextView)dialogView.findViewById(R.id.title)).setText(this.getMuscleInfoTitleText().toUpperCase());
        ((TextView)dialogView.findViewById(R.id.dose_range)).setText(this.getMuscleInfoRangeText());
        ((TextView)dialogView.findViewById(R.id.units)).setText(this.getMuscleInfoUnitsText());

        dialogView.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The hit rectangle is read in a posted task so that the button has been laid out. The
     * rectangle grows by the extension on all four sides and is handed to the parent as a
     * TouchDelegate.
     */
    private void extend_button(View button, int extensionSize) {
        final View parent = (View) button.getParent();
        parent.post(() -> {
            final Rect bounds = new Rect();
            button.getHitRect(bounds);
            bounds.top -= extensionSize;
            bounds.left -= extensionSize;
            bounds.bottom += extensionSize;
            bounds.right += extensionSize;
            parent.setTouchDelegate(new TouchDelegate(bounds, button));
        });
    }

    public void show(Muscle muscle) {
        this.muscle = muscle;

        // Midpoint of the dose range; for 20 and 135 it is 20 + 115 / 2 = 77.
        int recommendedTextPosition = getRecommendedTextPosition();
        // With a midpoint of 77 the items below it are 0 to 75, so the default index is 16.
        rulerDefaultIndex = setLimits(getMinDoseValue(), getMaxDoseValue(), recommendedTextPosition);
        minStartPosition = rulerDefaultIndex;

        // Relies on initView having set rularLayoutManager and the half-width baseline. The offset
        // is moved to match the jump to the default item, which the scrollToPosition below makes
        // without reporting a scroll distance.
        recyclerOverallXScroll += rularLayoutManager.getItemWidth() * rulerDefaultIndex;
        recyclerStartXScroll = recyclerOverallXScroll;

        loadData();

        recyclerView.scrollToPosition(rulerDefaultIndex);

        // Rounds the midpoint up to the next multiple of the step: 77 gives 5 - 2 = 3, so 80. A
        // midpoint that is already a multiple gives 5, which is skipped.
        int align_reco = NB_VALUE_BY_ITEM - recommendedTextPosition % NB_VALUE_BY_ITEM;

        if (align_reco != NB_VALUE_BY_ITEM) {
            recommendedTextPosition += align_reco;
        }

        int valueSelected = (muscle.getSelectedDoseValue() != null ? muscle.getSelectedDoseValue() : getRulerDefaultValue());

        // Pixel distance from the rounded recommended value to the selected value. With an item
        // width of 100 and a selection of 20 it is 100 * 60 / 5 = 1200, so the smooth scroll moves
        // 12 items to the left.
        int distanceFromCurrentPos = (int) ((float) (sizeItemWidth * (recommendedTextPosition - valueSelected)) / NB_VALUE_BY_ITEM);
        int currentScrollX = recyclerView.getScrollX();
        currentScrollX = currentScrollX - distanceFromCurrentPos;

        recyclerView.smoothScrollBy(currentScrollX, 0);
    }

    private int getRecommendedTextPosition() {
        return getMinDoseValue() + (getMaxDoseValue() - getMinDoseValue()) / 2;
    }

    public int getCurrentValueSelected() {
        // Integer division snaps to the centred item first; an offset of 1650 with an item width
        // of 100 gives 16 * 5 = 80. initView must have run, or the item width is zero.
        return recyclerOverallXScroll / sizeItemWidth * NB_VALUE_BY_ITEM;
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    /**
     * Rebuilds the item list from 0 up to getMaxScrollValue inclusive in steps; a maximum of 137
     * gives 0 to 135. Returns the number of items below index, or 0 when index is negative or
     * above the maximum dose.
     */
    private int setLimits(int minValue, int maxValue, int index) {
        this.maxValue = maxValue;
        this.minValue = minValue;
        mesuringRuleList = new ArrayList<>();

        int indexReco = 0;
        for (int i = 0; i <= getMaxScrollValue(); i += NB_VALUE_BY_ITEM) {
            if (i < index) {
                indexReco++;
            }
            mesuringRuleList.add(MesuringRule.create(i));
        }

        if (index >= 0 && index <= maxValue) {
            return indexReco;
        }
        return 0;
    }

    /**
     * Counts the steps below value, capped at the scroll maximum; for a value of 22 it counts 0,
     * 5, 10, 15 and 20, giving 5.
     */
    public int getIndex(int value) {
        int index = 0;
        for (int i = 0; i <= getMaxScrollValue() && i < value; i += NB_VALUE_BY_ITEM) {
            index++;
        }
        return index;
    }

    public void initView() {
        // The snap helper stops each fling with an item at the centre, and the centred item is
        // what the offset arithmetic treats as selected.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // The layout manager pads by half the screen width, so the first and last items can also
        // reach the centre.
        rularLayoutManager = new RularLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, UIUtils.getWidthScreenSize(UIUtils.getActivity(getContext())));
        recyclerView.setLayoutManager(rularLayoutManager);
        recyclerView.setAdapter(getMeasuringRuleAdapter());

        recyclerView.setOnFlingListener(snapHelper);

        recyclerView.setBackgroundColor(getOutsideBackgroundColor());

        initScrollListener();
    }

    private void initScrollListener() {
        sizeItemWidth = rularLayoutManager.getItemWidth();
        int halfSizeItemWidth = sizeItemWidth / 2;
        // Starting at half an item means the first item counts as centred before any scroll
        // happens.
        recyclerOverallXScroll = halfSizeItemWidth;
        currentPosition = 0;
        // Removed first so that calling initView again does not leave two offset trackers adding
        // up the same dx.
        if (onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }

        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                recyclerOverallXScroll += dx;

                // With an item width of 100 and an offset of 1610, the centred item is 16 and the
                // next boundary is at 1700.
                int currentItemPosition = recyclerOverallXScroll / sizeItemWidth;
                int nextItempPosition = currentItemPosition + 1;
                float nextItemVal = nextItempPosition * sizeItemWidth;
                float currentItemVal = recyclerOverallXScroll;
                float offSet = nextItemVal - currentItemVal;

                // offSet is the pixel distance to the next item boundary. Its distance from half
                // an item is 0 when the item is exactly centred and 50 when it sits on a boundary.
                float distanceItemToScreenCenter = Math.abs(halfSizeItemWidth - offSet);

                // Scale down all values
                for (int n = 0; n < recyclerView.getChildCount(); n++) {
                    View childView = recyclerView.getChildAt(n);
                    TextView textView = childView.findViewById(R.id.text_value);
                    scaleTextView(textView, MIN_SCALE_TEXT_VALUE);
                }

                // Scale runs from 1 when centred down to 0.5 at a boundary. For an offset of 1610,
                // offSet is 90 and the distance is 40, so the scale is 1 - 0.4 * 0.5 = 0.8.
                float computeValue = MAX_SCALE_TEXT_VALUE - ((Math.abs(distanceItemToScreenCenter) / halfSizeItemWidth) * MIN_SCALE_TEXT_VALUE);
                // Scale selected value up
                scaleTextView(rularLayoutManager.getTextViewForSelectedItem(currentItemPosition), computeValue);

                // The Muscle is updated and the listener is told only when the centred item
                // changes, and only if a listener has been set.
                if (currentItemPosition != currentPosition) {
                    currentPosition = currentItemPosition;
                    if (onValueChangeListener != null) {
                        MesuringRule rule = mesuringRuleList.get(currentItemPosition);
                        muscle.setSelectedDoseValue(rule.getValue());
                        onValueChangeListener.onValueChange();
                    }
                }

                EnumRulerPosition newRulerPosition;

                // Same bands as the first layout pass: below the minimum's index, at or past the
                // maximum's index, or in between.
                if (MesuringRuleView.this.currentPosition < MesuringRuleView.this.minValue / MesuringRuleView.this.NB_VALUE_BY_ITEM) {
                    newRulerPosition = EnumRulerPosition.MIN;
                }
                else if (MesuringRuleView.this.currentPosition >= (MesuringRuleView.this.maxValue / MesuringRuleView.this.NB_VALUE_BY_ITEM)) {
                    newRulerPosition = EnumRulerPosition.MAX;
                }
                else
                    newRulerPosition = EnumRulerPosition.RECOMMENDED;

                MesuringRuleView.this.updateLabelPositions(newRulerPosition);

                // Kept for onScrollStateIdle, which decides from it whether a dialog is due.
                if (rulerPosition != newRulerPosition) {
                    rulerPosition = newRulerPosition;
                }
            }
        };

        recyclerView.addOnScrollListener(onScrollListener);
        if (getStateScrollListener() != null) {
            recyclerView.addOnScrollListener(getStateScrollListener());
        }
    }

    public void onScrollStateIdle() {
        // The last scroll event can leave the selected text part-scaled, so it is set back to full
        // size once scrolling stops.
        scaleTextView(rularLayoutManager.getTextViewForSelectedItem(currentPosition), MAX_SCALE_TEXT_VALUE);

        if (!showInfoOnScrollOutOfBounds()) {
            return;
        }

        // The flag keeps idle events that follow from stacking up several dialogs. Closing the
        // dialog, by a button or by back, clears it.
        if (!this.showingDialog) {
            if (rulerPosition == EnumRulerPosition.MIN) {
                this.showingDialog = true;
                View dialogView = View.inflate(getContext(), R.layout.dialog_muscle_dose_selection_min_max, null);
                AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).show();
                // Also clears the flag when the dialog closes by back or by a tap outside.
                dialog.setOnDismissListener(d -> this.showingDialog = false);
                ((TextView)dialogView.findViewById(R.id.title)).setText(getContext().getString(R.string.adult_popup_below_title));
                ((TextView)dialogView.findViewById(R.id.body)).setText(getContext().getString(R.string.adult_popup_below_text));
                dialogView.findViewById(R.id.btn_keep).setOnClickListener(v -> {
                    this.showingDialog = false;
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                    // Cancel scrolls back to the recommended item found in show(), not to the
                    // previously selected value.
                    recyclerView.smoothScrollToPosition(rulerDefaultIndex);
                    this.showingDialog = false;
                    dialog.dismiss();
                });
            } else if (rulerPosition == EnumRulerPosition.MAX && currentPosition != this.getMeasuringRuleAdapter().getMaximumValueIndex()) {
                this.showingDialog = true;
                View dialogView = View.inflate(getContext(), R.layout.dialog_muscle_dose_selection_min_max, null);
                AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogView).show();
                dialog.setOnDismissListener(d -> this.showingDialog = false);
                ((TextView)dialogView.findViewById(R.id.title)).setText(getContext().getString(R.string.adult_popup_beyond_title));
                ((TextView)dialogView.findViewById(R.id.body)).setText(getContext().getString(R.string.adult_popup_beyond_text));
                dialogView.findViewById(R.id.btn_keep).setOnClickListener(v -> {
                    this.showingDialog = false;
                    dialog.dismiss();
                });
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                    recyclerView.smoothScrollToPosition(rulerDefaultIndex);
                    this.showingDialog = false;
                    dialog.dismiss();
                });
            }
        }
    }

    private void loadData() {
        // The adapter gets the list built by setLimits and the minimum dose; notifyDataSetChanged
        // then redraws all the items.
        getMeasuringRuleAdapter().setDataList(mesuringRuleList);
        getMeasuringRuleAdapter().setMinValue(minValue);
        getMeasuringRuleAdapter().notifyDataSetChanged();
    }

    /**
     * The selected item may not be laid out, so a null TextView is ignored.
     */
    private void scaleTextView(TextView textView, float value) {
        if (textView != null) {
            textView.setScaleX(value);
            textView.setScaleY(value);
        }
    }

    public int getMinValue() {
        return minValue;
    }

    private class RularLayoutManager extends LinearLayoutManager {
        private int itemWidth;
        private int parentWidth;

        RularLayoutManager(Context context, int orientation, boolean reverseLayout, int parentWidth) {
            super(context, orientation, reverseLayout);
            this.parentWidth = parentWidth;
            itemWidth = context.getResources().getDimensionPixelSize(R.dimen.item_mesuring_rule_width);
        }

        @Override
        public int getPaddingLeft() {
            // Padding of half the screen width minus half an item centres the first and last
            // items; a 1080 px screen with 100 px items gives 490 on each side. The width used is
            // the screen's, not this view's.
            return Math.round(parentWidth / 2F - itemWidth / 2F);
        }

        @Override
        public int getPaddingRight() {
            return getPaddingLeft();
        }

        TextView getTextViewForSelectedItem(int position) {
            // Returns null when the item at that position is not currently laid out.
            View view = findViewByPosition(position);
            if (view != null) {
                return view.findViewById(R.id.text_value);
            }
            return null;
        }

        int getItemWidth() {
            return itemWidth;
        }
    }

    public interface OnValueChangeListener {
        void onValueChange();
    }

    public abstract boolean showInfoOnScrollOutOfBounds();

    public abstract boolean showInfoButtons();

    public abstract int getOutsideBackgroundColor();

    public abstract int getMaxScrollValue();

    public abstract int getMaxDoseValue();

    public abstract int getMinDoseValue();

    public abstract int getRulerDefaultValue();

    public abstract MeasuringRuleAdapter getMeasuringRuleAdapter();

    public abstract String getMuscleInfoTitleText();

    public abstract String getMuscleInfoRangeText();

    public abstract String getMuscleInfoUnitsText();

    public abstract String getMaxRangeText();

    public abstract int getRulerMainLayout();

    private void updateLabelPositions(EnumRulerPosition newRulerPosition) {
        // All the label offsets are in dose units and are converted to pixels by aStepWidth. With
        // a step of 5, half a step is 2.5.
        float aReco = (float)NB_VALUE_BY_ITEM / 2F;
        float align_reco;
        if (getRecommendedTextPosition() % NB_VALUE_BY_ITEM != 0)
            align_reco = aReco;
        else
            align_reco = -aReco;

        float align_reco_propagated;
        if (getRecommendedTextPosition() % NB_VALUE_BY_ITEM == 0)
            align_reco_propagated = aReco + (float)NB_VALUE_BY_ITEM;
        else
            align_reco_propagated = aReco;

        // Rounds the midpoint strictly up to the next multiple: 77 gives 77 + 5 - 2 = 80, and 80
        // gives 85.
        int align_reco_propagated_int = (int) ((float) (getRecommendedTextPosition()) + (float) NB_VALUE_BY_ITEM - ((getRecommendedTextPosition() + (float) NB_VALUE_BY_ITEM) % (float)NB_VALUE_BY_ITEM));

        float aStepWidth = (float)this.sizeItemWidth / (float)this.NB_VALUE_BY_ITEM;

        // Screen x of the recommended mark: its original translation, shifted by the scroll made
        // since show(), plus half the screen width.
        float absoluteRulerPosition = originalRecommendedRangeTranslationX - (recyclerOverallXScroll - recyclerStartXScroll) + this.rularLayoutManager.parentWidth / 2;

        float newXPositionRecommendedTitle = absoluteRulerPosition - viewRecommendedRange.getWidth() / 2;

        // The min label ends where the minimum dose sits. With a midpoint of 77, a minimum of 20
        // and 20 px per unit, that is (80 - 20 + 2.5) * 20 = 1250 px left of the mark; the label's
        // width is then taken off.
        float newXPositionMinTitle = absoluteRulerPosition - ((align_reco_propagated_int - getMinDoseValue() + align_reco) * aStepWidth) - viewMinRange.getWidth();

        // The max label starts right of the mark. With a maximum of 135 that is (135 - 80 + 2.5) *
        // 20 = 1150 px.
        float newXPositionMaxTitle = this.getMaxDoseValue() - align_reco_propagated_int + align_reco_propagated;
        newXPositionMaxTitle *= aStepWidth;
        newXPositionMaxTitle = newXPositionMaxTitle + absoluteRulerPosition;

        viewMinRange.setX(newXPositionMinTitle);
        viewRecommendedRange.setX(newXPositionRecommendedTitle);
        viewMaxRange.setX(newXPositionMaxTitle);
    }

}
