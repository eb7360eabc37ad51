/*
 * Shows a float amount that counts up from zero to a target, formatted with two decimals. Each
 * setNumberString call cancels any running animator and starts a fresh one whose frame updates go
 * through setAmount. setDuration applies both to the current animator and to any later ones.
 */
package com.tortenex.gamecenter.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 金额从 0 滚动到目标值
 */
public class NumberAnimTextView extends TextView {
    private ValueAnimator animator;
    /**
     * -1 means no duration has been set, so new animators keep ValueAnimator's default length.
     */
    private long duration = -1;

    public NumberAnimTextView(Context context) {
        this(context, null);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberString(float number) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, number);
        if (duration >= 0) animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAmount((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null) animator.setDuration(duration);
    }

    public void setAmount(float amount) {
        // Two fixed decimals in the default locale, e.g. 3.14159 is shown as "3.14".
        setText(String.format("%.2f", amount));
    }
}
