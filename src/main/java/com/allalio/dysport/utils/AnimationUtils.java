/*
 * Static helpers that animate views: a text swap that fades out then in, a fade-in show, a
 * fade-out hide that ends in GONE, and a width change with optional start and end callbacks. Each
 * helper starts its animation at once and returns before it finishes.
 */
package com.allalio.dysport.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class AnimationUtils {
    public static void setTextWithAnimation(TextView textView, String text, long duration) {
        Animation fadeIn=new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(duration); //Time in milliseconds

        Animation fadeOut=new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(duration); //Time in milliseconds

        // The text changes only when the fade-out ends and then fades in over the same duration,
        // so the whole swap takes twice duration milliseconds.
        textView.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setText(text);
                textView.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void showViewWithAnimation(View view) {
        // Alpha is reset to 0 before the view is shown, so the fade always starts from invisible
        // even if the view was partly faded.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1);
    }

    public static void hideViewWithAnimation(View view) {
        // Starts from full opacity; visibility becomes GONE only in the end action, so the view
        // keeps its layout space until the fade completes.
        view.setAlpha(1);
        view.animate()
                .alpha(0)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }

    public static void resizeViewWithAnimation(View view, int dimension, OnAnimationListener onAnimationListener) {
        // Animates from the current laid-out width to dimension; getWidth() is 0 before the first
        // layout, and in that case the view grows from zero.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(view.getWidth(), dimension);
        valueAnimator.addUpdateListener(animator -> {
            final Integer value = (Integer) animator.getAnimatedValue();
            // Each frame writes into the existing LayoutParams and calls requestLayout to apply
            // the width, so the view must already have layout params.
            view.getLayoutParams().width = value;
            view.requestLayout();
        });
        if (onAnimationListener != null) {
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    onAnimationListener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    onAnimationListener.onAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        valueAnimator.start();
    }

    public interface OnAnimationListener {
        void onAnimationStart();
        void onAnimationEnd();
    }
}
