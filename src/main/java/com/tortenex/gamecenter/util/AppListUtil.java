/*
 * Builds a JSON array string of the installed apps that are not flagged as system apps.
 * getUserAppsJson asks the PackageManager for every installed package and passes each one to
 * toAppJson. toAppJson returns an object holding packageName and the display label, or null for a
 * system app. Null results are skipped, so the array lists only apps without FLAG_SYSTEM.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 获取用户应用列表
 */
public final class AppListUtil {

    /**
     * Returns null when either argument is null or the app carries FLAG_SYSTEM. The label is
     * resolved through the PackageManager before the flag is checked, so system apps still pay for
     * that lookup.
     */
    private static JSONObject toAppJson(PackageManager pm, PackageInfo pi) {
        if (pm != null && pi != null) {
            ApplicationInfo ai = pi.applicationInfo;
            String packageName = pi.packageName;
            String name = ai.loadLabel(pm).toString();
            ai.loadIcon(pm);
            String path = ai.sourceDir;
            String versionName = pi.versionName;
            int versionCode = pi.versionCode;

            // 自己生成 JSON
            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                JSONObject json = new JSONObject();
                try {
                    json.put("packageName", packageName);
                    json.put("name", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return json;
            } else {
                return null;
            }
        }

        return null;
    }


    public static String getUserAppsJson(Context context) {
        JSONArray jsonArray = new JSONArray();

        PackageManager pm = context.getPackageManager();
        // Flags 0 asks for no extra package details; with no packages returned the result is the
        // string "[]".
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            JSONObject json = toAppJson(pm, packageInfo);
            if (json != null) {
                jsonArray.put(json);
            }
        }

        return jsonArray.toString();
    }
}
