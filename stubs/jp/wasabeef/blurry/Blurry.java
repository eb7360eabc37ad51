// Stand-in for Blurry 2.x (jp.wasabeef:blurry); Central serves only 4.x, which lacks async(ImageComposerListener).
// Blurs by downscaling (1/8) and a box blur (radius 10 on the small image).
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class Blurry {
    /**
     * These are fixed here, while the library's Composer lets callers set the radius and sampling.
     */
    private static final int SAMPLING = 8, RADIUS = 10;

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private ImageComposer.ImageComposerListener listener;

        Composer(Context context) {
            this.context = context;
        }

        public Composer async(ImageComposer.ImageComposerListener listener) {
            this.listener = listener;
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(context, bitmap, listener);
        }
    }

    public static class BitmapComposer {
        private final Context context;
        private final Bitmap bitmap;
        private final ImageComposer.ImageComposerListener listener;

        BitmapComposer(Context context, Bitmap bitmap, ImageComposer.ImageComposerListener listener) {
            this.context = context;
            this.bitmap = bitmap;
            this.listener = listener;
        }

        /** Puts the blurred bitmap into the view; with async(listener) it blurs off the main thread and also hands it to the listener. */
        public void into(final ImageView target) {
            if (listener == null) {
                target.setImageDrawable(new BitmapDrawable(context.getResources(), blur(bitmap)));
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final Bitmap b = blur(bitmap);
                main.post(() -> {
                    target.setImageDrawable(new BitmapDrawable(context.getResources(), b));
                    listener.onImageReady(new BitmapDrawable(context.getResources(), b));
                });
            }).start();
        }
    }

    public static class ImageComposer {
        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }
    }

    static Bitmap blur(Bitmap src) {
        int w = Math.max(1, src.getWidth() / SAMPLING), h = Math.max(1, src.getHeight() / SAMPLING);
        int[] p = new int[w * h];
        Bitmap.createScaledBitmap(src, w, h, true).getPixels(p, 0, w, 0, 0, w, h);
        // The result stays at the downscaled size, so an 800×600 source gives 100×75; the library
        // scales its blurred bitmap back to the source size.
        return Bitmap.createBitmap(boxPass(boxPass(p, w, h, true), w, h, false), w, h, Bitmap.Config.ARGB_8888);
    }

    private static int[] boxPass(int[] in, int w, int h, boolean horizontal) {
        int[] out = new int[in.length];
        int len = horizontal ? w : h, lines = horizontal ? h : w;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++, n++) {
                    int c = in[horizontal ? l * w + k : k * w + l];
                    a += c >>> 24; r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255;
                }
                out[horizontal ? l * w + i : i * w + l] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
        return out;
    }
}
