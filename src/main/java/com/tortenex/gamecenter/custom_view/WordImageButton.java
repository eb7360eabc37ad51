/*
 * An ImageButton that paints its contentDescription over its image, centered, in 12sp dark grey.
 */
package com.tortenex.gamecenter.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * 只有图的按钮：在图上写出它的说明（contentDescription），图是纯色块时也认得出是什么按钮
 */
public class WordImageButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageButton(Context context, AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no theme default style is looked up for this button.
        super(context, attrs, 0);
        setFocusable(false); // 同 ImageView：列表行里不抢点击
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A baseline at (height - ascent - descent) / 2 centers the text vertically, since ascent
        // is negative; e.g. height 48, ascent -11 and descent 3 give a baseline of 28.
        if (getContentDescription() != null)
            canvas.drawText(getContentDescription().toString(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
