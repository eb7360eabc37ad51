/*
 * Paints the crop overlay: a half-transparent dark fill outside a centred frame, plus a 2px
 * outline in lineColor around the frame. The frame keeps 240px clear on the left and right and
 * takes its height from the lineWidth:lineHeight ratio. That ratio is held in static fields that
 * ClipImageView also reads, so both views agree on the frame.
 */
package com.tortenex.gamecenter.custom_view.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.R;

public class ClipView extends View {
    private int clipWidth;
    private int clipHeight;

    /**
     * These fields are static, so the last ClipView constructed, or any setter, changes the ratio
     * for every instance and for ClipImageView; lineWidth must not be zero, because it is a
     * divisor.
     */
    public static int lineWidth;
    public static int lineHeight;

    private int lineColor;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipView, defStyleAttr, 0);
        // Both default to 1, which gives a square frame when the attributes are absent.
        lineWidth = a.getInteger(R.styleable.ClipView_lineWidth, 1);
        lineHeight = a.getInteger(R.styleable.ClipView_lineHeight, 1);
        lineColor = a.getColor(R.styleable.ClipView_lineColor, Color.WHITE);
        a.recycle();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();

        paint.reset();
        paint.setAntiAlias(true);

        // the clip frame leaves a 240px margin on each side
        clipWidth = width - 480;
        // Example: a 1080x1920 view with a 4:3 ratio gives clipWidth 600 and clipHeight 450, so
        // the frame spans rows 735 to 1185.
        clipHeight = clipWidth * lineHeight / lineWidth;

        // The top and bottom bands span the full width, while the side bands cover only the
        // frame's height, so the four rectangles never overlap.
        paint.setColor(0x80000000);
        paint.setStyle(Paint.Style.FILL);

        // Top Rectangle
        canvas.drawRect(0, 0, width, (height - clipHeight) / 2, paint);
        // Bottom Rectangle
        canvas.drawRect(0, (clipHeight + height) / 2, width, height, paint);
        // Left Rectangle
        canvas.drawRect(0, (height - clipHeight) / 2, 240, (clipHeight + height) / 2, paint);
        // Right Rectangle
        canvas.drawRect(clipWidth + 240, (height - clipHeight) / 2, width, (clipHeight + height) / 2, paint);

        paint.setColor(lineColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(240, (height - clipHeight) / 2, width - 240, (clipHeight + height) / 2, paint);
    }

    public int getLineColor() {
        return lineColor;
    }

    /**
     * The new colour shows up from the next onDraw.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        ClipView.lineWidth = lineWidth;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        ClipView.lineHeight = lineHeight;
    }
}
