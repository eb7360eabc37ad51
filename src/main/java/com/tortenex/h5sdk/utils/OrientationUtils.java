/*
 * Reports whether the context's current resource configuration orientation equals
 * ORIENTATION_LANDSCAPE.
 */
package com.tortenex.h5sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 横竖屏管理工具
 */
public class OrientationUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
