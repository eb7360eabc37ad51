/*
 * A centred LinearLayout holding a small indeterminate spinner followed by a fixed refresh label;
 * it has no state or methods beyond construction.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新时显示的头部：转圈 + 文字
 */
public class LoadingHeaderView extends LinearLayout {

    public LoadingHeaderView(Context context) {
        this(context, null);
    }

    public LoadingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        // The leading spaces keep a gap between the spinner and the label.
        text.setText("  正在刷新…");
        addView(text);
    }
}
