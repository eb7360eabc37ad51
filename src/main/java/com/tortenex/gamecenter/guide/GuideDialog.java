/*
 * Shows a full-screen translucent Dialog whose content is a mask view. The mask is a dark layer
 * with a rounded hole cleared over the target view, plus one child per guide component placed
 * around that hole. Clicking the mask dismisses the dialog. The builder's callback hears onShown
 * after the dialog shows and onDismiss whenever it closes. The hole is worked out from screen
 * coordinates on each layout, so the target must already be laid out.
 */
package com.tortenex.gamecenter.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tortenex.gamecenter.util.DensityUtil;

/**
 * 新手引导层：半透明遮罩上挖出高亮控件的位置，旁边摆说明组件，点击任意处关闭
 */
public class GuideDialog {
    private final GuideBuilder builder;
    private boolean checkLocation = true;
    private boolean cancelable = true;
    private Dialog dialog;

    GuideDialog(GuideBuilder builder) {
        this.builder = builder;
    }

    /** true 时高亮控件尚未布局就不显示 */
    public void setCheckLocation(boolean checkLocation) {
        this.checkLocation = checkLocation;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show(Context context) {
        // Nothing is shown when there is no target, or when location checking is on and the target
        // still has zero width.
        if (builder.targetView == null || (checkLocation && builder.targetView.getWidth() == 0)) return;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        MaskView mask = new MaskView(context);
        for (GuideComponent style : builder.styles) {
            // Children are added in styles order, so onLayout can pair child i with style i.
            mask.addView(style.createView(LayoutInflater.from(context)),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog.setContentView(mask);
        dialog.setCancelable(cancelable);
        // FLAG_NOT_TOUCHABLE passes touches to the windows below, so the mask's click-to-dismiss
        // does not receive them either.
        if (builder.outsideTouchable) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (builder.callback != null) builder.callback.onDismiss();
            }
        });
        dialog.show();
        // onShown fires right after show() returns.
        if (builder.callback != null) builder.callback.onShown();
    }

    public void dismiss() {
        // Does nothing before show, or once the dialog has already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private class MaskView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final int[] location = new int[2];

        MaskView(Context context) {
            super(context);
            // A FrameLayout skips onDraw by default; this turns it on so the mask gets painted.
            setWillNotDraw(false);
            // Drawing in a software layer lets the CLEAR paint erase only this view's own pixels.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private int dp(int value) {
            return DensityUtil.dpToPx(getContext(), value);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            View target = builder.targetView;
            // Both positions are screen coordinates; subtracting the mask's position gives the
            // target's position inside the mask.
            target.getLocationOnScreen(location);
            float x = location[0], y = location[1];
            getLocationOnScreen(location);
            int pad = dp(builder.padding);
            // E.g. a 200x80 target at screen (100,400), the mask at (0,0) and 8dp padding at
            // density 2 give a hole of (84,384)-(316,496).
            hole.set(x - location[0] - pad, y - location[1] - pad,
                    x - location[0] + target.getWidth() + pad, y - location[1] + target.getHeight() + pad);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                GuideComponent style = builder.styles.get(i);
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                // Centered horizontally on the hole, then shifted by getPaddingTop dp, which acts
                // as the horizontal offset.
                int cx = (int) hole.centerX() - w / 2 + dp(style.getPaddingTop());
                // Type 2 puts the child just above the hole and type 4 just below it; any other
                // type centers it on the hole.
                int cy = style.getViewType() == 2 ? (int) hole.top - h : style.getViewType() == 4 ? (int) hole.bottom : (int) hole.centerY() - h / 2;
                // getPaddingBottom dp is added as the vertical offset.
                cy += dp(style.getPaddingBottom());
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // alpha << 24 gives black at that opacity, e.g. 150 becomes 0x96000000.
            canvas.drawColor(builder.alpha << 24);
            // With overlayTarget false, the hole is cleared to transparent so the target shows
            // through, using the rectangle from the last layout.
            if (!builder.overlayTarget) canvas.drawRoundRect(hole, dp(builder.corner), dp(builder.corner), clearPaint);
        }
    }
}
