/*
 * Draws three equal bars separated by gaps. The first level bars are lit: green when all three are
 * lit, orange otherwise. The remaining bars are grey.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 账号安全等级：三段色条，点亮的段数即等级
 */
public class SecurityLevelView extends View {
    private static final int MAX = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    public SecurityLevelView(Context context) {
        this(context, null);
    }

    public SecurityLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecurityLevel(int level) {
        // Clamps to 0..3, e.g. 5 becomes 3 and -1 becomes 0; invalidate then redraws with the new
        // count.
        this.level = Math.max(0, Math.min(MAX, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gap is half the view height; e.g. width 300 and height 10 give a gap of 5 and bars
        // of (300 - 10) / 3 ≈ 96.7 px each.
        float gap = getHeight() / 2f, w = (getWidth() - gap * (MAX - 1)) / MAX;
        for (int i = 0; i < MAX; i++) {
            paint.setColor(i < level ? (level == MAX ? Color.parseColor("#4CAF50") : Color.parseColor("#FF9800")) : Color.parseColor("#E0E0E0"));
            canvas.drawRect(i * (w + gap), 0, i * (w + gap) + w, getHeight(), paint);
        }
    }
}
