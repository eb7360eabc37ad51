/*
 * Reads this app's own PackageInfo. If the lookup throws NameNotFoundException, an empty
 * PackageInfo is used instead, so getVersionCode gives 0 and getVersionName gives null.
 * getInstalledPackages only delegates to AppListUtil.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int getVersionCode(Context context) {
        return info(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return info(context).versionName;
    }

    public static String getInstalledPackages(Context context) {
        return AppListUtil.getUserAppsJson(context);
    }
}
