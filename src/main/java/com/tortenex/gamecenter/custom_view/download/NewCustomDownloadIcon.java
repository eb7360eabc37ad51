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

import com.a.a.j;
import com.a.a.n;
import com.tortenex.gamecenter.R;

public class NewCustomDownloadIcon extends AppCompatImageView {

    private Context context;

    private ClipDrawable linkDrawable;
    private Bitmap downloadBitmap;
    private j animator;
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
        downloadBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home_download_btn);
        animator = new j();
        animator.a(this);
        animator.b(2000L);
        animator.a(new int[]{0, 100});
        animator.a(new LinearInterpolator());
        animator.a(-1);
        animator.b(1);
        animator.a(new n.b_2() {
            @Override
            public void a(n animation) {
                level = (int) animation.k() * 10000 / 100;
                if (Math.abs(level - lastLevel) > 999) {
                    invalidate();
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        linkDrawable.setBounds(getWidth() / 2 - downloadBitmap.getWidth() / 2,
                getHeight() / 2 - downloadBitmap.getHeight() / 2,
                getWidth() / 2 + downloadBitmap.getWidth() / 2,
                getHeight() / 2 + downloadBitmap.getHeight() / 2);
    }

    public void start() {
        lastLevel = 0;
        level = 0;
        running = true;
        animator.a();
    }

    public void stop() {
        lastLevel = 0;
        level = 0;
        running = false;
        animator.b();
    }

    public boolean isRunning() {
        return running;
    }

    private void drawLevel(Canvas canvas) {
        if (running) {
            lastLevel = level;
            linkDrawable.setLevel(level);
            linkDrawable.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLevel(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        if (animator != null && animator.c())
            animator.b();
        super.onDetachedFromWindow();
    }
}
