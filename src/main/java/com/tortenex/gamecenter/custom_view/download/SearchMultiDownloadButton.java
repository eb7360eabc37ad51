/*
 * Draws a compact download control for search results entirely on the canvas. refreshState turns
 * the inherited currentDownload's state code into a drawing state from 0 to 6 held in
 * currentState. onDraw then dispatches on that state to an outlined button, a connecting circle, a
 * progress ring, a failure icon, or a filled install or open button. onLayout computes every point
 * and rectangle the draw methods use, so nothing is positioned correctly before the first layout
 * pass. While connecting, a looping animator raises a clip level that reveals a coloured link icon
 * over a grey one.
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
import com.tortenex.gamecenter.util.Analytics;

public class SearchMultiDownloadButton extends BaseDownloadButton {
    private Context context;

    private Paint strokePaint;
    private Paint textPaint;

    private int primaryColor;
    private int greyColor;

    private Bitmap greyLinkBitmap;
    private Bitmap startBitmap;
    private Bitmap pauseBitmap;
    private Bitmap failBitmap;
    private ClipDrawable clipDrawable;

    private ObjectAnimator progressAnimator;

    private RectF arcRect = new RectF();
    private RectF buttonRect = new RectF();

    private Point centerPoint = new Point();
    private Point viewCenter = new Point();
    private Point iconPosition = new Point();
    private Point startPosition = new Point();
    private Point pausePosition = new Point();
    private Point failPosition = new Point();
    private Rect iconBounds = new Rect();

    /**
     * Stroke width of 1dp for the idle outline and the connecting circle.
     */
    private int barWidth;

    /**
     * Stroke width of 2dp for the progress ring.
     */
    private int thickWidth;

    private int circleRadius;

    private float roundRadius;

    /**
     * Progress runs from 0 to maxProgress. The ring sweep is 360 * progress / 1000, so a progress
     * of 250 draws a 90° arc.
     */
    private int progress = 0;
    private final int maxProgress = 1000;

    /**
     * Vertical gap from the bottom of the circle to the baseline of the caption drawn under it.
     */
    private int textOffset;
    private String speedText;

    public SearchMultiDownloadButton(Context context) {
        this(context, null);

    }

    public SearchMultiDownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint = new Paint();
        textPaint = new Paint();
        init(context);
    }

    public SearchMultiDownloadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init(Context context) {
        this.context = context;
        primaryColor = Color.parseColor("#F24334");
        greyColor = Color.parseColor("#979797");

        barWidth = DensityUtil.dip2px(this.context, 1.0F);
        thickWidth = DensityUtil.dip2px(this.context, 2.0F);
        setGravity(Gravity.CENTER);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(primaryColor);
        strokePaint.setStrokeWidth(barWidth);

        textPaint.setAntiAlias(true);
        textPaint.setColor(primaryColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dip2px(this.context, 10.0F));

        // With top gravity and vertical clipping, a level of L out of 10000 reveals the top
        // L/10000 of the coloured link image. For example, level 5000 shows its upper half.
        clipDrawable = new ClipDrawable(getResources().getDrawable(R.drawable.multi_button_link), Gravity.TOP, ClipDrawable.VERTICAL);
        greyLinkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_link_grey);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_start);
        pauseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_pause);
        failBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.multi_button_link_fail);

        // The animator counts from 0 to 100 over 2 seconds, linearly. A repeat count of -1
        // (infinite) and a repeat mode of 1 (restart) make it loop from 0 until it is cancelled.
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
                // Scales the value from 0–100 into the 0–10000 clip-level range. The
                // multiplication comes first, so a value of 37 gives 10000 * 37 / 100 = 3700.
                animatedProgress = (int) (10000 * (int) animation.getAnimatedValue() / 100);
                // only redraw the link icon once the level has moved far enough
                if (Math.abs(animatedProgress - lastProgress) > 10000 / 100 * 28) {
                    invalidate(iconBounds);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Recomputes the geometry on every layout. The circle centre sits one radius plus 4dp below
     * the top. At density 2 on a view 200px wide, circleRadius is 40 and centerPoint is (100, 48).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        textOffset = DensityUtil.dip2px(context, 15.0F);
        circleRadius = DensityUtil.dip2px(context, 20.0F);
        centerPoint.set(getWidth() / 2, circleRadius + DensityUtil.dip2px(context, 4.0F));
        roundRadius = DensityUtil.dip2px(context, 4.0F);
        viewCenter.set(getWidth() / 2, getHeight() / 2);
        // Each bitmap is centred on centerPoint. iconBounds matches the link bitmap and is the
        // only area the animator redraws.
        if (greyLinkBitmap != null) {
            iconPosition.set(centerPoint.x - greyLinkBitmap.getWidth() / 2, centerPoint.y - greyLinkBitmap.getHeight() / 2);
            clipDrawable.setBounds(iconPosition.x, iconPosition.y, iconPosition.x + greyLinkBitmap.getWidth(), iconPosition.y + greyLinkBitmap.getHeight());
            iconBounds.set(iconPosition.x, iconPosition.y, iconPosition.x + greyLinkBitmap.getWidth(), iconPosition.y + greyLinkBitmap.getHeight());
        }
        if (startBitmap != null) {
            startPosition.set(centerPoint.x - startBitmap.getWidth() / 2, centerPoint.y - startBitmap.getHeight() / 2);
        }
        if (pauseBitmap != null) {
            pausePosition.set(centerPoint.x - pauseBitmap.getWidth() / 2, centerPoint.y - pauseBitmap.getHeight() / 2);
        }
        if (failBitmap != null) {
            failPosition.set(centerPoint.x - failBitmap.getWidth() / 2, centerPoint.y - failBitmap.getHeight() / 2);
        }
        // The button rectangle is 60dp by 30dp around the view centre; at density 2 on a 200×100
        // view it spans (40,20) to (160,80).
        buttonRect.set(viewCenter.x - DensityUtil.dip2px(context, 30.0F), viewCenter.y - DensityUtil.dip2px(context, 15.0F),
                viewCenter.x + DensityUtil.dip2px(context, 30.0F), viewCenter.y + DensityUtil.dip2px(context, 15.0F));
        arcRect.set(centerPoint.x - circleRadius, centerPoint.y - circleRadius,
                centerPoint.x + circleRadius, centerPoint.y + circleRadius);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow cancels the animator, so reattaching while in the connecting state
        // has to start it again.
        if (currentState == 1 && !progressAnimator.isStarted()) {
            progressAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling first stops update callbacks from invalidating a view that is leaving the
        // window.
        progressAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void refreshState() {
        // The text is cleared here because drawIdle and drawInstallOrOpen set it again during
        // onDraw.
        setText("");
        // An empty download URL forces the idle state without looking at the download's state
        // code.
        if ("".equals(currentDownload.getDownload_url())) {
            progressAnimator.cancel();
            currentState = 0;
            invalidate();
        } else {
            // The state codes map as follows: 3841 to 6 (filled, open), 3842 to 5 (filled,
            // install), 3843, 3847 and 3848 to 2 (ring, pause icon, speed), 3845 to 3 (ring, start
            // icon, paused caption), 3849 to 1 (connecting, animator running), 3850 to 4 (failed),
            // and any other code to 0 (idle).
            switch (currentDownload.getState()) {
                case 3841:
                    progressAnimator.cancel();
                    currentState = 6;
                    break;
                case 3842:
                    progressAnimator.cancel();
                    currentState = 5;
                    break;
                case 3847:
                    // Code 3847 also records a search-result download event, then shares the
                    // downloading branch below.
                    Analytics.trackGameSearchResultDownload(context, currentDownload.getGame_id(), currentDownload.getGame_name());
                    // falls through
                case 3843:
                case 3848:
                    progressAnimator.cancel();
                    setProgress(currentDownload.getProgress());
                    currentState = 2;
                    break;
                case 3845:
                    progressAnimator.cancel();
                    setProgress(currentDownload.getProgress());
                    currentState = 3;
                    break;
                case 3849:
                    progressAnimator.start();
                    currentState = 1;
                    break;
                case 3850:
                    progressAnimator.cancel();
                    currentState = 4;
                    break;
                default:
                    progressAnimator.cancel();
                    currentState = 0;
                    break;
            }
            invalidate();
        }
    }

    private void setViewBackgroudDrawable(int drawableId) {
        if (Build.VERSION.SDK_INT > 20) {
            this.setBackground(this.getContext().getDrawable(drawableId));
        } else if (Build.VERSION.SDK_INT > 15) {
            this.setBackground(getResources().getDrawable(drawableId));
        } else {
            this.setBackgroundDrawable(getResources().getDrawable(drawableId));
        }
    }

    /**
     * Clamps the value into 0–1000; for example, 1200 becomes 1000 and -5 becomes 0.
     */
    private void setProgress(int progress) {
        this.progress = progress > maxProgress ? maxProgress : progress;
        this.progress = this.progress < 0 ? 0 : this.progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shapes are drawn before super.onDraw, so whatever the base class draws, such as the text
        // set by setText, lands on top of them.
        drawByState(canvas);
        super.onDraw(canvas);
    }

    /**
     * States 2 and 3 share the ring drawing and differ only in icon and caption. A state outside
     * 0–6 draws nothing here.
     */
    private void drawByState(Canvas canvas) {
        switch (currentState) {
            case 0:
                drawIdle(canvas);
                break;
            case 1:
                drawConnecting(canvas);
                break;
            case 2:
                drawDownloading(canvas);
                break;
            case 3:
                drawDownloading(canvas);
                break;
            case 4:
                drawFailed(canvas);
                break;
            case 5:
            case 6:
                drawInstallOrOpen(canvas);
                break;
        }
    }

    private void drawIdle(Canvas canvas) {
        // The stroke width is reset because drawDownloading leaves it at thickWidth.
        strokePaint.setStrokeWidth(barWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(primaryColor);
        canvas.drawRoundRect(buttonRect, roundRadius, roundRadius, strokePaint);
        setTextColor(primaryColor);
        setText(R.string.download);
    }

    private void drawConnecting(Canvas canvas) {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(greyColor);
        canvas.drawCircle(centerPoint.x, centerPoint.y, circleRadius, strokePaint);
        // The grey link bitmap is drawn first, then the clipped coloured copy is drawn over it.
        canvas.drawBitmap(greyLinkBitmap, iconPosition.x, iconPosition.y, strokePaint);
        clipDrawable.setLevel(progress / maxProgress * 10000);
        // Records the level about to be drawn, which the animator listener compares against to
        // decide when to redraw.
        lastProgress = animatedProgress;
        clipDrawable.setLevel(animatedProgress);
        clipDrawable.draw(canvas);
        String content = "连接中";
        // textPaint is centre-aligned, so x is the caption's centre, at the circle's right edge
        // minus two thirds of the text width. With a right edge of 140 and a 60px caption, it is
        // centred at 100.
        canvas.drawText(content, centerPoint.x + circleRadius - 2 * textPaint.measureText(content) / 3, centerPoint.y + circleRadius + textOffset, textPaint);
    }

    private void drawDownloading(Canvas canvas) {
        strokePaint.setStrokeWidth(thickWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(greyColor);
        // A full grey ring is drawn under a primary-coloured arc that starts at 3 o'clock and
        // sweeps clockwise by the progress fraction.
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        strokePaint.setColor(primaryColor);
        canvas.drawArc(arcRect, 0, 360 * (progress / (float) maxProgress), false, strokePaint);
        switch (currentState) {
            case 2:
                canvas.drawBitmap(pauseBitmap, pausePosition.x, pausePosition.y, strokePaint);
                speedText = FormatUtils.formatFileSize(context, currentDownload.getSpeed());
                // Centring at the right edge minus half the text width puts the speed text's right
                // end flush with the circle's right edge.
                canvas.drawText(speedText, centerPoint.x + circleRadius - textPaint.measureText(speedText) / 2, centerPoint.y + circleRadius + textOffset, textPaint);
                break;
            case 3:
                canvas.drawBitmap(startBitmap, startPosition.x, startPosition.y, strokePaint);
                String content = "已暂停";
                canvas.drawText(content, centerPoint.x + circleRadius - 2 * textPaint.measureText(content) / 3, centerPoint.y + circleRadius + textOffset, textPaint);
                break;
        }
    }

    private void drawFailed(Canvas canvas) {
        strokePaint.setColor(primaryColor);
        // The fail icon sits on the circle centre, with a "redownload" caption placed under the
        // circle in the same way as the speed text.
        canvas.drawBitmap(failBitmap, failPosition.x, failPosition.y, strokePaint);
        String content = "重新下载";
        canvas.drawText(content, centerPoint.x + circleRadius - textPaint.measureText(content) / 2, centerPoint.y + circleRadius + textOffset, textPaint);
    }

    private void drawInstallOrOpen(Canvas canvas) {
        // Switching the paint to FILL makes this a solid button. White text is set so it stays
        // readable on the primary colour, and state 5 shows install while state 6 shows open.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(primaryColor);
        canvas.drawRoundRect(buttonRect, roundRadius, roundRadius, strokePaint);
        setTextColor(Color.WHITE);
        switch (currentState) {
            case 5:
                setText(R.string.install);
                break;
            case 6:
                setText(R.string.open);
                break;
        }
    }

    /**
     * Both fields are in clip-level units (0–10000). They are shared between the animator listener
     * and drawConnecting.
     */
    private int lastProgress=0;
    private int animatedProgress = 0;

}
