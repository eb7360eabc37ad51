/*
 * Animates a decimal string from a start value to an end value over duration ms, keeping the end
 * value's number of decimal places and appending the postfix. BigDecimal is used for the
 * interpolation, so large or precise amounts keep their digits. When either string is not a
 * number, or animation is turned off, the target text is shown at once.
 */
package com.tortenex.gamecenter.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字从起始值滚动到目标值，保留目标值的小数位，可加后缀
 */
public class NumberAnimTextView2 extends TextView {
    private long duration = 1000;
    private String postfix = "";
    private boolean enableAnim = true;

    public NumberAnimTextView2(Context context) {
        this(context, null);
    }

    public NumberAnimTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
    }

    public void setEnableAnim(boolean enableAnim) {
        this.enableAnim = enableAnim;
    }

    public void setNumberString(String number) {
        setText(number + postfix);
    }

    public void animateNumber(String from, String to) {
        final BigDecimal start, end;
        // Any parse failure (null or non-numeric text) falls back to showing the raw target
        // string.
        try {
            start = new BigDecimal(from);
            end = new BigDecimal(to);
        } catch (RuntimeException e) {
            setNumberString(to);
            return;
        }
        if (!enableAnim) {
            setNumberString(to);
            return;
        }
        // The animator runs a 0..1 fraction rather than the values themselves, so each frame
        // computes start + (end - start) * fraction in BigDecimal.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = start.add(end.subtract(start).multiply(new BigDecimal(animation.getAnimatedFraction())));
                // Truncates to the end value's scale, e.g. from "0" to "12.50" at fraction 0.5
                // gives 6.25, shown as "6.25"; a target of "100" gives whole numbers only.
                setNumberString(value.setScale(end.scale(), RoundingMode.DOWN).toPlainString());
            }
        });
        animator.start();
    }
}
