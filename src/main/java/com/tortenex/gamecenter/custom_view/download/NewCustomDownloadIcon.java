/*
 * Overlays a looping top-down pink fill on a download icon image while running. start resets the
 * level and starts a two-second animator whose listener turns its 0..100 value into a clip level
 * and redraws in steps; onDraw draws the clipped pink drawable over the image only while running
 * is set. stop and detaching from the window clear running and cancel the animator.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tortenex.gamecenter.R;

public class NewCustomDownloadIcon extends AppCompatImageView {

    private Context context;

    private ClipDrawable linkDrawable;
    private Bitmap downloadBitmap;
    private ObjectAnimator animator;
    /**
     * level is the current clip level (0..10000); lastLevel is the level last drawn, used to
     * throttle redraws.
     */
    private int lastLevel = 0;
    private int level = 0;
    private boolean running = false;

    public NewCustomDownloadIcon(Context context) {
        this(context, null);
    }

    public NewCustomDownloadIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCustomDownloadIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        linkDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.home_download_btn_pink),
                Gravity.TOP, ClipDrawable.VERTICAL);
        // Only this bitmap's width and height are used, to size the pink drawable's bounds.
        downloadBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home_download_btn);
        animator = new ObjectAnimator();
        animator.setTarget(this);
        animator.setDuration(2000L);
        animator.setIntValues(new int[]{0, 100});
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Maps 0..100 to level 0..10000 and redraws once the level is 1000 or more away
                // from the last drawn one, about ten redraws per cycle, e.g. from a drawn 2000 the
                // next redraw comes at 3000.
                level = (int) animation.getAnimatedValue() * 10000 / 100;
                if (Math.abs(level - lastLevel) > 999) {
                    invalidate();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the pink drawable on the view using the bitmap's dimensions.
        linkDrawable.setBounds(getWidth() / 2 - downloadBitmap.getWidth() / 2,
                getHeight() / 2 - downloadBitmap.getHeight() / 2,
                getWidth() / 2 + downloadBitmap.getWidth() / 2,
                getHeight() / 2 + downloadBitmap.getHeight() / 2);
    }

    public void start() {
        // Both levels are reset so each start fills from empty.
        lastLevel = 0;
        level = 0;
        running = true;
        animator.start();
    }

    public void stop() {
        lastLevel = 0;
        level = 0;
        running = false;
        animator.cancel();
    }

    public boolean isRunning() {
        return running;
    }

    private void drawLevel(Canvas canvas) {
        if (running) {
            // Recording the drawn level lets the listener measure the next step from here.
            lastLevel = level;
            linkDrawable.setLevel(level);
            linkDrawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the pink fill lies over it.
        super.onDraw(canvas);
        drawLevel(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        if (animator != null && animator.isRunning())
            animator.cancel();
        super.onDetachedFromWindow();
    }
}
