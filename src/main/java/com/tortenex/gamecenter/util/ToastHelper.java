/*
 * Shows short toasts through one cached Toast per style, so rapid calls replace the visible text
 * instead of queuing a new toast each time. useCustomToast chooses between a plain system toast
 * and one inflated from layout_custom_toast, and the String and resource-id overloads take the
 * same path. Both cached toasts are built from the application context, so the static fields keep
 * no activity alive.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortenex.gamecenter.R;

public class ToastHelper {
    /**
     * Created lazily on the first system-style call and reused afterwards. These fields are static
     * and unsynchronized, and a Toast needs a Looper thread, so calls belong on the main thread.
     */
    private static Toast systemToast = null;
    private static Toast customToast = null;
    private static boolean useCustomToast = true;

    public static void showToast(Context context, String text) {
        if (useCustomToast) {
            showCustomToast(context.getApplicationContext(), text);
        } else {
            if (systemToast == null) {
                systemToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                systemToast.setText(text);
            }
            systemToast.show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (useCustomToast) {
            showCustomToast(context.getApplicationContext(), resId);
        } else {
            if (systemToast == null) {
                systemToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
            } else {
                systemToast.setText(resId);
            }
            systemToast.show();
        }
    }

    private static void showCustomToast(Context context, String text) {
        if (customToast == null) {
            customToast = new Toast(context.getApplicationContext());
            // The view is inflated once with a null parent and kept inside customToast. Later
            // calls only look up tv_toast in it and change its text.
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_custom_toast, null);
            customToast.setView(view);
            customToast.setDuration(Toast.LENGTH_SHORT);
            // Centered horizontally near the bottom edge, raised by a y offset of 280 pixels.
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
        }
        TextView tv_toast = (TextView) customToast.getView().findViewById(R.id.tv_toast);
        tv_toast.setText(text);
        customToast.show();
    }

    /**
     * Uses the same build-once logic as the String overload. setText(resId) resolves the string
     * resource through the TextView.
     */
    private static void showCustomToast(Context context, int resId) {
        if (customToast == null) {
            customToast = new Toast(context.getApplicationContext());
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_custom_toast, null);
            customToast.setView(view);
            customToast.setDuration(Toast.LENGTH_SHORT);
            customToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 280);
        }
        TextView tv_toast = (TextView) customToast.getView().findViewById(R.id.tv_toast);
        tv_toast.setText(resId);
        customToast.show();
    }
}
