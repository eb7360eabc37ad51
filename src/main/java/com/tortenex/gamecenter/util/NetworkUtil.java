/*
 * Reads the active network from ConnectivityManager; a missing manager or no active network both
 * count as disconnected.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static NetworkInfo info(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = info(context);
        return info != null && info.isConnected();
    }

    /**
     * @return 0 无网络, 1 WIFI, 2 移动网络
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = info(context);
        if (info == null || !info.isConnected()) return 0;
        // Any connected type other than Wi-Fi, such as mobile or Ethernet, reports 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
