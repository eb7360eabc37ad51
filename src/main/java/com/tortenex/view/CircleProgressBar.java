/*
 * Draws a spinner: a 270-degree arc that moves forward 6 degrees each frame, with an optional
 * filled arrowhead at the end of the arc. onDraw advances the angle and schedules the next frame
 * itself, so the spin continues while the view is visible without any timer.
 */
package com.tortenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中的转圈：一段旋转的圆弧，可在弧端画箭头
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path arrow = new Path();
    private boolean showArrow;
    /**
     * Start angle of the arc in degrees, kept in the range 0 to 360.
     */
    private float angle;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#F24334"));
        // Stroke width is 3dp converted to pixels, for example 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius leaves a margin of two stroke widths; for example, a 100 px square at density
        // 2 gives stroke 6 and r = 50 - 12 = 38.
        float r = Math.min(cx, cy) - stroke * 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, angle, 270, false, paint);
        if (showArrow) {
            canvas.save();
            // Rotating the canvas to the arc's end lets the arrow always be built at the 3 o'clock
            // point, pointing clockwise; restore then undoes the rotation for later drawing.
            canvas.rotate(angle + 270, cx, cy);
            arrow.reset();
            arrow.moveTo(cx + r - stroke * 2, cy);
            arrow.lineTo(cx + r + stroke * 2, cy);
            arrow.lineTo(cx + r, cy + stroke * 2);
            arrow.close();
            // The arrow is filled; the stroke style is set again at the top of each draw.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(arrow, paint);
            canvas.restore();
        }
        // 6 degrees per frame, so 60 frames make one full turn.
        angle = (angle + 6) % 360;
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
