/*
 * Runs a float ValueAnimator from 0 to the value and writes each frame's number through
 * PriceFormatter. The text therefore counts up and ends on the value, shown with at most two
 * decimals.
 */
package com.melrezo.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.melrezo.shoppingguide.util.format.PriceFormatter;

/**
 * Counts a text view up from 0 to a value over a duration.
 */
public class NumberAnimator {

    public static void animate(final TextView textView, float value, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat produces Float values, which makes this cast hold; for example, a final
                // value of 12.5 shows "12.5".
                textView.setText(PriceFormatter.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
