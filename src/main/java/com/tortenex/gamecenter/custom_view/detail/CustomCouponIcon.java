/*
 * Draws a grey ring plus a colored arc that fills clockwise from twelve o'clock in proportion to
 * progress 0..100. The arc is orange when state is 1 and red otherwise. Setting either value
 * redraws the view.
 */
package com.tortenex.gamecenter.custom_view.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tortenex.gamecenter.util.DensityUtil;

/**
 * 详情页的代金券入口：圆环显示券的剩余百分比；state 为券的领取方式（0 领取，1 预约，2 预约领取，3 做任务）
 */
public class CustomCouponIcon extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int state;
    private int progress;

    public CustomCouponIcon(Context context) {
        this(context, null);
    }

    public CustomCouponIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 3dp stroke; onDraw also insets the ring by this width so the stroke stays inside the
        // view's bounds.
        paint.setStrokeWidth(DensityUtil.dpToPx(context, 3));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped so the sweep never exceeds a full circle, e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawOval(ring, paint);
        paint.setColor(Color.parseColor(state == 1 ? "#FF9800" : "#F24334"));
        // -90 degrees starts the arc at the top; the sweep is 360 * progress / 100 in float, e.g.
        // 25 sweeps 90 degrees.
        canvas.drawArc(ring, -90, 360f * progress / 100, false, paint);
    }
}
