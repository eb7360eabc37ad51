/*
 * A text label whose text and rounded 1dp outline share one color, which is set from a hex string.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tortenex.gamecenter.util.DensityUtil;

/**
 * 圆角描边的标签文字，边框与文字同色
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(String color) {
        // Accepts the color with or without a leading '#', so "FF9800" and "#FF9800" give the same
        // color.
        int c = Color.parseColor(color.startsWith("#") ? color : "#" + color);
        GradientDrawable border = new GradientDrawable();
        // Each call replaces the background with a new drawable, using a 3dp corner radius.
        border.setCornerRadius(DensityUtil.dpToPx(getContext(), 3));
        border.setStroke(DensityUtil.dpToPx(getContext(), 1), c);
        setBackground(border);
        setTextColor(c);
    }
}
