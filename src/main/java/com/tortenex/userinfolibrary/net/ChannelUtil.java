/*
 * Reads the CHANNEL meta-data string from the app's own manifest and returns a fallback when the
 * value is absent, empty or unreadable.
 */
package com.tortenex.userinfolibrary.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 渠道号：取自 AndroidManifest 的 meta-data "CHANNEL"
 */
public final class ChannelUtil {

    public static String getChannel(Context context) {
        // This overload uses an empty string as the fallback.
        return getChannelOrDefault(context, "");
    }

    public static String getChannel(Context context, String defaultChannel) {
        return getChannelOrDefault(context, defaultChannel);
    }

    public static String getChannelOrDefault(Context context, String defaultChannel) {
        try {
            // metaData is null when the application declares no meta-data at all, hence the null
            // check below.
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String channel = meta == null ? null : meta.getString("CHANNEL");
            // A missing or empty value yields the default. A purely numeric CHANNEL is stored in
            // the bundle as a number, so getString returns null and the default is used.
            return TextUtils.isEmpty(channel) ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultChannel;
        }
    }
}
