/*
 * Custom toggle button that reads checked, enable, text and textAllCaps from XML attributes and
 * inflates its own layout once inflation finishes. It redraws the background, text colors and
 * check glyph from those fields whenever its state changes. A click on the inner layout flips
 * checked and then passes the new value to whichever listeners are set. All view access goes
 * through fields bound in onFinishInflate, so the state setters and setText need the view to be
 * inflated first.
 */
package com.allalio.dysport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allalio.dysport.R;
import com.allalio.dysport.model.Muscle;

public class CheckButton extends FrameLayout {
    @BindView(R.id.layout_check_button)
    LinearLayout layoutCheckButton;
    @BindView(R.id.text_check_button)
    TextView textCheckButton;
    @BindView(R.id.text_button)
    TextView textButton;

    /**
     * Only one listener of each kind is kept; each setOnCheckButton call replaces the previous
     * listener of its kind.
     */
    private OnCheckButtonListener onCheckButtonListener = null;
    private OnCheckButtonMuscleListener onCheckButtonMuscleListener = null;
    /**
     * -1 means no view id was given, and then the two-argument callback is not made.
     */
    private int viewId = -1;
    private Muscle muscle;

    private boolean checked = false;
    private boolean enable = true;
    private String text;
    private boolean textAllCaps = false;

    public CheckButton(Context context) {
        this(context, null);
    }

    public CheckButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Missing attributes fall back to unchecked, enabled, no text and no caps; the TypedArray
        // is recycled right after it is read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckButton, defStyle, 0);

        // attribute indices within the CheckButton styleable: checked, enable, text, textAllCaps
        checked = a.getBoolean(R.styleable.CheckButton_checked, false);
        enable = a.getBoolean(R.styleable.CheckButton_enable, true);
        text = a.getString(R.styleable.CheckButton_text);
        textAllCaps = a.getBoolean(R.styleable.CheckButton_textAllCaps, false);

        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child is inflated with a null root and added by hand so that it fills this
        // FrameLayout; bind must follow addView because the bound ids live in that child.
        View view = inflate(getContext(), R.layout.layout_check_button, null);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        addView(view);
        ButterKnife.bind(this);
        if (textAllCaps) {
            // Caps are applied to the attribute text once, before the first drawing of the state.
            text = text.toUpperCase();
        }
        initState();
    }

    private void initState() {
        // Checked always shows the primary background with white text. enable only chooses between
        // gray and disabled colors while unchecked, and it does not block clicks.
        if (checked) {
            layoutCheckButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_background_primary));
            textButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            textCheckButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            textCheckButton.setText("\ue834");
        } else {
            layoutCheckButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_background_white));
            if (enable) {
                textButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                textCheckButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
            } else {
                textButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDisable));
                textCheckButton.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextDisable));
            }
            textCheckButton.setText("\ue835");
        }
        textButton.setText(text);
    }

    @OnClick(R.id.layout_check_button)
    protected void onClickButton() {
        // The state flips and redraws before the listeners run, so they receive the new value.
        // When a viewId is set, the plain listener gets both of its callbacks, the one-argument
        // one first.
        setChecked(!checked);
        if (onCheckButtonListener != null) {
            onCheckButtonListener.onCheckChange(checked);
        }
        if (onCheckButtonListener != null && viewId != -1) {
            onCheckButtonListener.onCheckChange(checked, viewId);
        }
        if (onCheckButtonMuscleListener != null) {
            onCheckButtonMuscleListener.onCheckChange(checked, muscle);
        }
    }

    public void setOnCheckButton(OnCheckButtonListener listener) {
        this.onCheckButtonListener = listener;
    }

    public void setOnCheckButton(OnCheckButtonListener listener, int viewId) {
        this.onCheckButtonListener = listener;
        this.viewId = viewId;
    }

    public void setOnCheckButton(OnCheckButtonMuscleListener listener, Muscle muscle) {
        this.onCheckButtonMuscleListener = listener;
        this.muscle = muscle;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Redraws through initState, so it needs the bound views; it notifies no listener.
     */
    public void setChecked(boolean value) {
        this.checked = value;
        initState();
    }

    public void setEnable(boolean value) {
        this.enable = value;
        initState();
    }

    /**
     * Unlike initState, this updates only the label and leaves the colors and glyph as they are;
     * textButton must already be bound.
     */
    public void setText(String text) {
        if (textAllCaps) {
            this.text = text.toUpperCase();
        } else {
            this.text = text;
        }
        textButton.setText(this.text);
    }

    public interface OnCheckButtonListener {
        void onCheckChange(boolean value);
        void onCheckChange(boolean value, int viewId);
    }

    public interface OnCheckButtonMuscleListener {
        void onCheckChange(boolean value, Muscle muscle);
    }
}
