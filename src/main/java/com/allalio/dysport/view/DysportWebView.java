/*
 * WebView that reports the scroll direction and reaching the bottom to optional listeners, all
 * from onScrollChanged. Setting either listener turns the vertical scroll bar on.
 */
package com.allalio.dysport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class DysportWebView extends WebView {

    /**
     * Positive direction for canScrollVertically, which means down.
     */
    final int DIRECTION_DOWN = 1;
    private OnBottomReachedListener bottomReachedListener = null;
    private WebViewScrolledListener webViewScrolledListener = null;

    public DysportWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public DysportWebView(Context context) {
        this(context, null);
    }

    public DysportWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        bottomReachedListener = listener;

        setVerticalScrollBarEnabled(true);
    }

    public void setOnWebViewScrolledListener(WebViewScrolledListener listener) {
        webViewScrolledListener = listener;

        setVerticalScrollBarEnabled(true);
    }
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        // Fires on every scroll change while the view cannot scroll further down, so it may be
        // called several times at the bottom rather than once.
        if (bottomReachedListener != null && !canScrollVertically(DIRECTION_DOWN)) {
            bottomReachedListener.onBottomReached(this);
        }

        // The direction comes from comparing the new and old y; equal values, as in a purely
        // horizontal scroll, report nothing.
        if (y > oldY) {
            if (webViewScrolledListener != null) {
                webViewScrolledListener.onScrollDown();
            }
        } else if (y < oldY) {
            if (webViewScrolledListener != null) {
                webViewScrolledListener.onScrollUp();
            }
        }
    }

    public interface OnBottomReachedListener {
        void onBottomReached(View view);
    }

    public interface WebViewScrolledListener {
        void onScrollUp();
        void onScrollDown();
    }

}
