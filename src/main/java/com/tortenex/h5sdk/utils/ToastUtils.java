/*
 * Reuses one static Toast. The first call creates it with the given context and a short duration,
 * and later calls only replace its text before showing it again.
 */
package com.tortenex.h5sdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast消息管理工具
 */
public class ToastUtils {

    private static Toast toast = null;

    public static void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();

    }
}
