/*
 * Draws a download control whose look follows the download state: an outlined or filled rounded
 * button, a connecting icon with an animated fill, a progress ring with a pause or start icon, or
 * a failure icon. refreshState, reached through the base class, maps the stored download's state
 * code to currentState (0 to 6), updates progress and starts or cancels the connecting animation.
 * onDraw then picks the matching draw method from currentState. onLayout must run before drawing,
 * because it computes every point and rectangle the draw methods use from the view size. The
 * looping animator feeds animProgress, which drawConnecting applies as the clip level of the link
 * icon.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.util.DensityUtil;
import com.tortenex.gamecenter.util.FormatUtils;

public class MultiDownloadButton extends BaseDownloadButton {

    private Context context;

    private Paint strokePaint = new Paint();
    private Paint textPaint = new Paint();
    private int strokeWidth;
    private float cornerRadius;
    private int arcStrokeWidth;

    private int accentColor;

    /**
     * Radius of both the progress ring and the connecting circle, set to 20dp in onLayout.
     */
    private int circleRadius;

    private int textOffset;
    private String speedText;
    private int greyColor;

    /**
     * Download progress in thousandths, kept by setProgress within 0..maxProgress, so 1000 means
     * complete.
     */
    private int progress = 0;
    private final int maxProgress = 1000;

    /**
     * Coloured link icon clipped from the top; its level (0 to 10000) sets how much of it shows
     * over the grey copy.
     */
    private ClipDrawable linkDrawable;
    private Bitmap linkGreyBitmap;
    private Bitmap startBitmap;
    private Bitmap pauseBitmap;
    private Bitmap linkFailBitmap;

    private RectF arcRect = new RectF();
    private RectF buttonRect = new RectF();
    private Point centerPoint = new Point();
    private Point viewCenter = new Point();
    private Point linkPoint = new Point();
    private Point startPoint = new Point();
    private Point pausePoint = new Point();
    private Point failPoint = new Point();

    /**
     * Bounds of the link icon; animation frames redraw only this area.
     */
    private Rect invalidateRect = new Rect();

    private ObjectAnimator progressAnimator;
    /**
     * Clip level fed by the animator (0 to 10000); lastAnimProgress holds the level used at the
     * last draw, so the listener can measure how far the level has moved since then.
     */
    private int animProgress = 0;
    private int lastAnimProgress = 0;

    public MultiDownloadButton(Context context) {
        this(context, null);
    }

    public MultiDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        accentColor = Color.parseColor("#FF7E99");
        greyColor = Color.parseColor("#979797");

        // Widths are converted from dp so the outline stays 1dp and the ring 2dp on any screen
        // density.
        strokeWidth = DensityUtil.dp2px(this.context, 1.0F);
        arcStrokeWidth = DensityUtil.dp2px(this.context, 2.0F);

        setGravity(Gravity.CENTER);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(accentColor);
        strokePaint.setStrokeWidth(strokeWidth);

        textPaint.setAntiAlias(true);
        textPaint.setColor(accentColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dp2px(this.context, 10.0F));

        linkDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.multi_button_link),
                Gravity.TOP, ClipDrawable.VERTICAL);
        linkGreyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_link_grey);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_start);
        pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_pause);
        linkFailBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_link_fail);

        // Counts 0 to 100 over two seconds and restarts forever (repeat count -1 is INFINITE, mode
        // 1 is RESTART); the work happens in the update listener, which redraws the link icon.
        progressAnimator = new ObjectAnimator();
        progressAnimator.setTarget(this);
        progressAnimator.setDuration(2000L);
        progressAnimator.setIntValues(new int[]{0, 100});
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(-1);
        progressAnimator.setRepeatMode(1);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales the animated 0..100 value to a ClipDrawable level of 0..10000, e.g. 37
                // becomes 3700.
                animProgress = (int) animation.getAnimatedValue() * 10000 / 100;
                // Redraws only once the level is more than 2800 away from the level last drawn, so
                // the fill advances in coarse steps: from a drawn 0, values up to 2800 cause no
                // redraw and 2900 does. The restart from 10000 back to 0 also crosses the
                // threshold.
                if (Math.abs(animProgress - lastAnimProgress) > 2800) {
                    invalidate(invalidateRect);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // All geometry comes from the laid-out size; the circle is centred horizontally with its
        // centre radius plus 4dp below the top, e.g. a 20dp radius puts the centre 24dp down and
        // the circle's top 4dp down.
        textOffset = DensityUtil.dp2px(context, 15.0F);
        circleRadius = DensityUtil.dp2px(context, 20.0F);
        centerPoint.set(getWidth() / 2, circleRadius + DensityUtil.dp2px(context, 4.0F));
        cornerRadius = DensityUtil.dp2px(context, 4.0F);
        viewCenter.set(getWidth() / 2, getHeight() / 2);

        // Each icon is centred on the circle centre by subtracting half its width and height; a
        // bitmap that failed to decode is simply not positioned.
        if (linkGreyBitmap != null) {
            linkPoint.set(centerPoint.x - linkGreyBitmap.getWidth() / 2,
                    centerPoint.y - linkGreyBitmap.getHeight() / 2);
            linkDrawable.setBounds(linkPoint.x, linkPoint.y,
                    linkPoint.x + linkGreyBitmap.getWidth(), linkPoint.y + linkGreyBitmap.getHeight());
            // The invalidate area equals the link icon bounds, so animation frames repaint just
            // the icon.
            invalidateRect.set(linkPoint.x, linkPoint.y,
                    linkPoint.x + linkGreyBitmap.getWidth(), linkPoint.y + linkGreyBitmap.getHeight());
        }

        if (startBitmap != null) {
            startPoint.set(centerPoint.x - startBitmap.getWidth() / 2, centerPoint.y - startBitmap.getHeight() / 2);
        }

        if (pauseBitmap != null) {
            pausePoint.set(centerPoint.x - pauseBitmap.getWidth() / 2, centerPoint.y - pauseBitmap.getHeight() / 2);
        }

        if (linkFailBitmap != null) {
            failPoint.set(centerPoint.x - linkFailBitmap.getWidth() / 2, centerPoint.y - linkFailBitmap.getHeight() / 2);
        }

        // The rectangular button is 60dp wide and 30dp tall, centred on the whole view rather than
        // on the circle.
        buttonRect.set(viewCenter.x - DensityUtil.dp2px(context, 30.0F),
                viewCenter.y - DensityUtil.dp2px(context, 15.0F),
                viewCenter.x + DensityUtil.dp2px(context, 30.0F),
                viewCenter.y + DensityUtil.dp2px(context, 15.0F));
        // arcRect bounds the same circle that drawCircle uses, so the ring and the connecting
        // circle coincide.
        arcRect.set(centerPoint.x - circleRadius,
                centerPoint.y - circleRadius,
                centerPoint.x + circleRadius,
                centerPoint.y + circleRadius);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the animator, so reattaching while still connecting must
        // start it again.
        if (currentState == 1 && !progressAnimator.isStarted()) {
            progressAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        progressAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void refreshState() {
        // Clears the previous label; in this class only states 0, 5 and 6 set text again, during
        // drawing.
        setText("");
        // Cancelled up front so that only the connecting branch leaves the animator running.
        progressAnimator.cancel();
        // An empty download URL selects state 0 without reading the stored state code.
        if ("".equals(currentDownload.getDownload_url())) {
            //未下载
            currentState = 0;
            invalidate();
        } else {
            switch (currentDownload.getState()) {
                case 3841:
                    //已安装
                    currentState = 6;
                    break;
                case 3842:
                    //下载完成
                    currentState = 5;
                    break;
                case 3843:
                case 3847:
                case 3848:
                    //下载中
                    progressAnimator.cancel();
                    // The record's progress uses the same 0..1000 scale as maxProgress.
                    setProgress(currentDownload.getProgress());
                    currentState = 2;
                    break;
                case 3845:
                    //已暂停
                    setProgress(currentDownload.getProgress());
                    currentState = 3;
                    break;
                case 3849:
                    //连接中
                    progressAnimator.start();
                    currentState = 1;
                    break;
                case 3850:
                    //下载失败
                    progressAnimator.cancel();
                    currentState = 4;
                    break;
                default:
                    // Unknown state codes fall back to the initial download look.
                    currentState = 0;
                    break;
            }
            invalidate();
        }
    }

    private void setViewBackgroudDrawable(int drawableId) {
        // Picks the background setter by API level: Context.getDrawable above 20, setBackground
        // above 15, and setBackgroundDrawable otherwise.
        if (Build.VERSION.SDK_INT > 20)
            setBackground(getContext().getDrawable(drawableId));
        else if (Build.VERSION.SDK_INT > 15)
            setBackground(getResources().getDrawable(drawableId));
        else
            setBackgroundDrawable(getResources().getDrawable(drawableId));
    }

    private void setProgress(int progress) {
        // Clamps to 0..maxProgress, e.g. 1200 becomes 1000 and -5 becomes 0, then requests a
        // redraw.
        if (progress > maxProgress)
            progress = maxProgress;
        if (progress < 0)
            progress = 0;
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // State graphics are drawn before super.onDraw so whatever the superclass paints, such as
        // the label, lands on top.
        drawState(canvas);

        super.onDraw(canvas);
    }

    private void drawState(Canvas canvas) {
        // A currentState outside 0..6 draws no state graphics.
        switch (currentState) {
            case 0:
                drawDownloadState(canvas);
                break;
            case 1:
                drawConnecting(canvas);
                break;
            case 2:
            case 3:
                drawPausable(canvas);
                break;
            case 4:
                drawRetry(canvas);
                break;
            case 5:
            case 6:
                drawInstallOpen(canvas);
                break;
        }
    }

    private void drawDownloadState(Canvas canvas) {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(accentColor);
        // Outlined rounded button in the accent colour; the label and its colour are set here
        // while drawing.
        canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, strokePaint);
        setTextColor(accentColor);
        setText(R.string.download);
    }

    private void drawConnecting(Canvas canvas) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(greyColor);
        canvas.drawCircle(centerPoint.x, centerPoint.y, circleRadius, strokePaint);

        // The grey link icon is the base; the coloured clipped copy drawn next shows the animated
        // fill over it.
        canvas.drawBitmap(linkGreyBitmap, linkPoint.x, linkPoint.y, strokePaint);

        linkDrawable.setLevel(progress / maxProgress * 10000);
        // Records the level being drawn so the animator listener measures the next change from
        // this point.
        lastAnimProgress = animProgress;
        linkDrawable.setLevel(animProgress);
        linkDrawable.draw(canvas);

        // The label sits textOffset (15dp) below the circle's bottom; with centre alignment its
        // middle falls at the circle's right edge minus two thirds of the text width.
        canvas.drawText("连接中", centerPoint.x + circleRadius - textPaint.measureText("连接中") * 2/3,
                centerPoint.y + circleRadius + textOffset, textPaint);
    }

    private void drawPausable(Canvas canvas) {
        strokePaint.setStrokeWidth(arcStrokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(greyColor);
        // A full grey ring is drawn first as the track, then the accent arc over it.
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);

        strokePaint.setColor(accentColor);
        // Sweep is the progress fraction of 360 degrees starting at 0 degrees (the right side),
        // e.g. progress 250 gives 90 degrees; the float cast keeps the fraction from truncating to
        // 0.
        canvas.drawArc(arcRect, 0, 360 * (progress / (float) maxProgress), false, strokePaint);

        // Paused state 3 shows the start icon with the paused label; downloading state 2 shows the
        // pause icon with the current speed.
        switch (currentState) {
            case 3:
                canvas.drawBitmap(startBitmap, startPoint.x, startPoint.y, strokePaint);

                canvas.drawText("已暂停", centerPoint.x + circleRadius - textPaint.measureText("已暂停") * 2/3,
                        centerPoint.y + circleRadius + textOffset, textPaint);
                break;
            case 2:
                canvas.drawBitmap(pauseBitmap, pausePoint.x, pausePoint.y, strokePaint);

                // Speed text is formatted again on every draw from the record's current speed.
                speedText = FormatUtils.formatFileSize(context, currentDownload.getSpeed());
                canvas.drawText(speedText, centerPoint.x + circleRadius - textPaint.measureText(speedText) / 2,
                        centerPoint.y + circleRadius + textOffset, textPaint);
                break;
        }
    }

    private void drawRetry(Canvas canvas) {
        strokePaint.setColor(accentColor);

        canvas.drawBitmap(linkFailBitmap, failPoint.x, failPoint.y, strokePaint);

        // Uses the same position rule as the speed text: the text's middle at the circle's right
        // edge minus half its width.
        canvas.drawText("重新下载", centerPoint.x + circleRadius - textPaint.measureText("重新下载") / 2,
                centerPoint.y + circleRadius + textOffset, textPaint);
    }

    private void drawInstallOpen(Canvas canvas) {
        // Installable (5) and installed (6) share a filled accent button with white text; only the
        // label differs.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(accentColor);
        canvas.drawRoundRect(buttonRect, cornerRadius, cornerRadius, strokePaint);
        setTextColor(0xffffffff);
        switch (currentState) {
            case 5:
                setText(R.string.install);
                break;
            case 6:
                setText(R.string.open);
                break;
        }
    }

}
