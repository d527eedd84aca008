package com.allalio.dysport.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Detects the soft keyboard from layout changes of a root view.
 */
public class KeyboardUtils {

    /**
     * Share of the root height that must be hidden for the keyboard to count as shown.
     */
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean shown);
    }

    /**
     * On every global layout, compares the window's visible height with the root view's height; the
     * keyboard counts as shown when more than 15% is hidden. The listener is called only when that
     * state changes, starting from hidden.
     */
    public static void addKeyboardVisibilityListener(final View rootLayout, final OnKeyboardVisibilityListener listener) {
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            private boolean shown = false;

            @Override
            public void onGlobalLayout() {
                int rootHeight = rootLayout.getRootView().getHeight();
                if (rootHeight == 0) {
                    return;
                }
                rootLayout.getWindowVisibleDisplayFrame(visibleFrame);
                int hiddenHeight = rootHeight - visibleFrame.height();
                boolean isShown = hiddenHeight > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO;
                if (isShown != shown) {
                    shown = isShown;
                    listener.onVisibilityChanged(isShown);
                }
            }
        });
    }
}
