/*
 * Paints a filled circle behind the TextView's own text, and setSubNum sets both the text and the
 * visibility from a count.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形红底的数字角标
 */
public class CircleTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F24334"));
        setGravity(Gravity.CENTER);
    }

    public void setSubNum(int num) {
        // Counts above 99 show as "99+", so 150 displays "99+" while 42 displays "42".
        setText(num > 99 ? "99+" : String.valueOf(num));
        setTextColor(Color.WHITE);
        // Zero or negative counts use GONE, so the badge takes no layout space.
        setVisibility(num > 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted before super.onDraw so the text lands on top; a 40x30 view gets a radius-15
        // circle centred at (20, 15).
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
