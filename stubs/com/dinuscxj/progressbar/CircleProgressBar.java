// Stand-in for CircleProgressBar (com.dinuscxj:circleprogressbar), not served by any registry.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A ring showing progress/max as an arc, with String.format(pattern, progress) in its middle. */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100, progress, backgroundColor = 0xFFE0E0E0, startColor = 0xFF4CAF50, endColor = 0xFF4CAF50,
            textColor = 0xFF4CAF50;
    private String pattern = "%d%%";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to View in this stub: none of the library's XML attributes
        // for colours, stroke, text size or style are read, so only the setters change the look.
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        endColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setProgressTextFormatPattern(String pattern) {
        this.pattern = pattern;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub takes stroke width and text size from the view's size, one twelfth and one
        // quarter of the shorter side (a 120 px view gives 10 px and 30 px), and always draws a
        // solid arc, where the library takes these from attributes and offers other styles.
        float stroke = Math.min(getWidth(), getHeight()) / 12f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setShader(null);
        paint.setColor(backgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setShader(new SweepGradient(cx, cy, startColor, endColor));
        canvas.drawArc(oval, -90, 360f * progress / Math.max(max, 1), false, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(pattern, progress), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
