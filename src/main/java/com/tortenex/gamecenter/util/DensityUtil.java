/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncating,
 * which rounds positive values; for example, 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
 * dip2px and dp2px are aliases.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;

public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
