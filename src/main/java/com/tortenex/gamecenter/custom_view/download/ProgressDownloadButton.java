/*
 * Text button for a download whose label and background follow the download state, with a progress
 * fill behind the label while downloading or paused. refreshState, reached through the base class,
 * maps the download's state code to currentState, a label, a background and whether progress
 * shows. onDraw paints the fill first and the text over it. The fill is a left-anchored horizontal
 * ClipDrawable whose level grows with progress, bounded by the full view.
 */
package com.tortenex.gamecenter.custom_view.download;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import com.tortenex.gamecenter.R;

public class ProgressDownloadButton extends BaseDownloadButton {

    /**
     * Fill drawable clipped from the left; level 0 shows nothing and 10000 the whole width.
     */
    private ClipDrawable progressDrawable;

    /**
     * Starts true, so until refreshState changes it the fill draws with the progress read from
     * attributes.
     */
    private boolean progressShown = true;

    /**
     * Progress in thousandths, kept within 0..maxProgress, so 1000 is complete.
     */
    private int progress = 0;
    private final int maxProgress = 1000;

    public ProgressDownloadButton(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressDownloadButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Drawable progressDrawable = null;
        if (attrs != null) {
            // Reads the fill drawable from index 2 and the starting progress from index 1 of the
            // CustomProgressButton attributes; absent values keep the defaults.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressButton);
            assert array != null;
            progressDrawable = array.getDrawable(2);
            progress = array.getInteger(1, progress);
        }
        // Without a drawable from attributes, the default progress background is used.
        if (progressDrawable == null)
            progressDrawable = getResources().getDrawable(R.drawable.custom_progress_bg);
        // Wrapping makes the visible width follow the level, growing from the left edge.
        this.progressDrawable = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    @Override
    protected void refreshState() {
        if ("".equals(currentDownload.getDownload_url())) {
            //未下载
            currentState = 0;
            setProgressIsShow(false);
            // Shows the record's size text, or 0M when it is empty.
            setText("下载（" + (TextUtils.isEmpty(currentDownload.getSize()) ? "0M" : currentDownload.getSize()) + "）");
            setBackgroundResource(R.drawable.rectangle_button_gradient_pink_solid_bg);
        } else {
            switch (currentDownload.getState()) {
                case 3841:
                    //已安装
                    currentState = 6;
                    setProgressIsShow(false);
                    setText(R.string.open);
                    setViewBackgroudDrawable(R.drawable.rectangle_button_gradient_pink_solid_bg);
                    break;
                case 3842:
                    //下载完成
                    currentState = 5;
                    setProgressIsShow(false);
                    setText(R.string.install);
                    setViewBackgroudDrawable(R.drawable.rectangle_button_gradient_pink_solid_bg);
                    break;
                case 3843:
                case 3847:
                case 3848:
                    //下载中
                    currentState = 2;
                    // The fill shows only for downloading and paused states; the percent is
                    // progress divided by 10, e.g. 537 displays 53%.
                    setProgressIsShow(true);
                    setProgress(currentDownload.getProgress());
                    setText("暂停(" + currentDownload.getProgress() / 10 + "%)");
                    setViewBackgroudDrawable(R.drawable.custom_progress_button_bg);
                    break;
                case 3845:
                    //已暂停
                    currentState = 3;
                    setProgressIsShow(true);
                    setProgress(currentDownload.getProgress());
                    setText("继续(" + currentDownload.getProgress() / 10 + "%)");
                    setViewBackgroudDrawable(R.drawable.custom_progress_button_bg);
                    break;
                case 3849:
                    //连接中
                    currentState = 1;
                    setText("连接中");
                    setProgressIsShow(false);
                    setViewBackgroudDrawable(R.drawable.rectangle_button_gradient_pink_solid_bg);
                    break;
                case 3850:
                    //下载失败
                    currentState = 4;
                    setText("重新下载");
                    setProgressIsShow(false);
                    setViewBackgroudDrawable(R.drawable.rectangle_button_gradient_pink_solid_bg);
                    break;
                // Unknown codes fall back to the same download label as an empty URL.
                default:
                    currentState = 0;
                    setProgressIsShow(false);
                    setText("下载（" + (TextUtils.isEmpty(currentDownload.getSize()) ? "0M" : currentDownload.getSize()) + "）");
                    setViewBackgroudDrawable(R.drawable.rectangle_button_gradient_pink_solid_bg);
                    break;
            }
        }
    }

    private void setViewBackgroudDrawable(int drawableId) {
        if (Build.VERSION.SDK_INT > 20)
            setBackground(getContext().getDrawable(drawableId));
        else if (Build.VERSION.SDK_INT > 15)
            setBackground(getResources().getDrawable(drawableId));
        else
            setBackgroundDrawable(getResources().getDrawable(drawableId));
    }

    /**
     * Only stores the flag; it takes effect on the next draw.
     */
    private void setProgressIsShow(boolean isShow) {
        progressShown = isShow;
    }

    private void setProgress(int progress) {
        // Clamped to 0..maxProgress, e.g. 1500 becomes 1000, then a redraw is requested.
        if (progress > maxProgress)
            progress = maxProgress;
        if (progress < 0)
            progress = 0;
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fill is drawn before super.onDraw so the label sits on top of it.
        drawProgress(canvas);
        super.onDraw(canvas);
    }

    private void drawProgress(Canvas canvas) {
        if (progressShown) {
            // Bounds are set to the full view size on the first draw where they are still empty.
            if (progressDrawable.getBounds() == null || progressDrawable.getBounds().bottom <= 0)
                progressDrawable.setBounds(0, 0, getWidth(), getHeight());
            // Level is progress scaled to 0..10000, e.g. progress 450 gives 4500, showing the left
            // 45%.
            progressDrawable.setLevel(progress * 10000 / maxProgress);
            progressDrawable.draw(canvas);
        }
    }
}
