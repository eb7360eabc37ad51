/*
 * Horizontal ProgressBar with its maximum fixed at 100.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 等级成长值进度条（0-100）
 */
public class LevelProgress extends ProgressBar {

    public LevelProgress(Context context) {
        this(context, null);
    }

    public LevelProgress(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style gives a bar instead of a
        // spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
