/*
 * Returns the Settings.Secure ANDROID_ID, turning null into an empty string so callers always get
 * a non-null value.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
