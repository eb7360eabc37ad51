/*
 * Lets the user pan and pinch-zoom a bitmap behind a fixed crop frame, then cut out the framed
 * region. The bitmap field is kept in step with every setImage call, and onDraw paints that bitmap
 * through a matrix that centres it on the origin, scales it and moves it to offset. The touch
 * listener feeds each event to a PointerHistory, turning one-finger moves into offset changes and
 * the ratio of two-finger spacing into scale changes, capped at 6. onDraw then clamps offset so
 * the image edges stay outside the frame, whose width is the view width less 480 and whose height
 * follows ClipView's shared ratio. getClippedBitmap renders the view and crops out that frame.
 */
package com.tortenex.gamecenter.custom_view.crop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ClipImageView extends ImageView {
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private Bitmap bitmap = null;
    private int clipWidth;
    private int clipHeight;
    private int bitmapWidth;
    private int bitmapHeight;

    private boolean initialized = false;

    private PointVector offset = new PointVector();
    private float scale = 1.f;
    public PointerHistory touchTracker = new PointerHistory(2);

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean coverMode = false;

    public ClipImageView(final Context context) {
        this(context, null);
    }

    public ClipImageView(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ClipImageView(final Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        super.setScaleType(ScaleType.CENTER_CROP);
        setOnTouchListener(touchListener);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        if (getDrawable() == null || bitmap == null)
            return;

        // the clip frame leaves a 240px margin on each side
        clipWidth = getWidth() - 480;
        // Integer math on the ratio ClipView last loaded; for example, a width of 1080 gives
        // clipWidth 600, and a 4:3 ratio then gives clipHeight 450.
        clipHeight = clipWidth * ClipView.lineHeight / ClipView.lineWidth;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        // These four clamps keep the scaled bitmap's top, bottom, right and left edges at or
        // beyond the frame. The top edge, offset.y minus height*scale/2, may not drop below the
        // frame top at (H - clipHeight)/2, and the bottom edge may not rise above (H +
        // clipHeight)/2. The left and right edges are held at or beyond 240 and at or beyond width
        // - 240.
        if (offset.getY() > getHeight() / 2.f + bitmapHeight * scale / 2.0f - clipHeight / 2.0f)
            offset.set(offset.getX(), getHeight() / 2.f + bitmapHeight * scale / 2.f - clipHeight / 2.f);
        if (offset.getY() <= (getHeight() + clipHeight) / 2.f - bitmapHeight * scale / 2.0f)
            offset.set(offset.getX(), (getHeight() + clipHeight) / 2.f - bitmapHeight * scale / 2.0f);
        if (offset.getX() < getWidth() - bitmapWidth * scale / 2.0f - 240.0f)
            offset.set(getWidth() - bitmapWidth * scale / 2.0f - 240.0f, offset.getY());
        if (offset.getX() > bitmapWidth * scale / 2.0f + 240.0f)
            offset.set(bitmapWidth * scale / 2.0f + 240.0f, offset.getY());

        // On the first draw the clamped offset is replaced by the view centre, and the scale is
        // set so the whole bitmap fits in the view. If that fit is 6 or more, or leaves the bitmap
        // no wider or taller than the frame, cover mode takes the smallest scale that fills the
        // frame. Example with a 1080x1920 view and a 600x600 frame: a 100x100 bitmap fits at 10.8,
        // so cover mode sets max(6, 6) = 6.
        if (!initialized) {
            initialized = true;

            final int viewWidth = getWidth();
            final int viewHeight = getHeight();

            offset.set(viewWidth / 2.0f, viewHeight / 2.0f);

            scale = Math.min(viewWidth / (float) bitmapWidth, viewHeight / (float) bitmapHeight);
            if (scale >= 6.f || bitmapWidth * scale <= clipWidth || bitmapHeight * scale <= clipHeight) {
                coverMode = true;
                scale = Math.max(clipWidth / (float) bitmapWidth, clipHeight / (float) bitmapHeight);
            }
        }

        matrix.reset();
        // Translating by minus half the bitmap size first makes offset the point where the
        // bitmap's centre lands after scaling.
        matrix.postTranslate(-bitmapWidth / 2.0f, -bitmapHeight / 2.0f);
        matrix.postScale(scale, scale);
        matrix.postTranslate(offset.getX(), offset.getY());

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private final OnTouchListener touchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            touchTracker.trackEvent(event);

            if (touchTracker.getPointerCount() == 1) {
                // getPointerMove gives the movement since the previous event, so adding it each
                // time makes the image follow the finger.
                offset.add(touchTracker.getPointerMove(0));
            } else if (touchTracker.getPointerCount() >= 2) {
                final PointVector currentDistanceVector = touchTracker.getCurrentDelta(0, 1);
                final PointVector previousDistanceVector = touchTracker.getPreviousDelta(0, 1);

                final float currentDistance = currentDistanceVector.length();
                final float previousDistance = previousDistanceVector.length();

                // At the cap in cover mode, a pinch that spreads the fingers is swallowed without
                // a redraw.
                if (scale >= 6.f && coverMode) {
                    if (Float.compare(currentDistance, previousDistance) > 0)
                        return true;
                }

                // Scales by the ratio of the current finger spacing to the previous one; a
                // previous spacing of zero leaves the scale unchanged instead of dividing by zero.
                // Example: spacing going from 300 to 360 multiplies the scale by 1.2.
                if (previousDistance != 0)
                    scale *= currentDistance / previousDistance;

                if (scale >= 6.f)
                    scale = 6.f;

                else if (bitmapWidth * scale <= clipWidth || bitmapHeight * scale <= clipHeight) {
                    final float scaleX = clipWidth / (float) bitmapWidth;
                    final float scaleY = clipHeight / (float) bitmapHeight;
                    scale = scaleX > scaleY ? scaleX : scaleY;
                }
            }

            invalidate();
            return true;
        }
    };

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // onDraw paints this field rather than the ImageView drawable, and it skips drawing while
        // the field is null.
        bitmap = bm;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = getBitmapFromDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = getBitmapFromDrawable(getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = getBitmapFromDrawable(getDrawable());
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Other drawables are rendered into a new bitmap at their intrinsic size, or at 1x1 for a
        // plain colour; running out of memory yields null, which stops onDraw from drawing.
        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Relies on clipWidth and clipHeight from the latest onDraw; the crop starts at the frame's
     * top-left corner, for example ceil((1080 - 600) / 2) = 240 across.
     */
    public Bitmap getClippedBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));

        return Bitmap.createBitmap(bitmap, ((int) Math.ceil((getWidth() - clipWidth) / 2.0f)), ((int) Math.ceil((getHeight() - clipHeight) / 2.0f)), clipWidth, clipHeight);
    }

}
