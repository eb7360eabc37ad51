/*
 * Writes error, debug and warning messages to the Android log under one fixed tag. It does so only
 * while DownloadConfig.debug is true; otherwise every call does nothing.
 */
package com.tortenex.kddownloadsdk;

import android.util.Log;

public class DownloadLogger
{

    public static void logError(String msg)
    {
        if (DownloadConfig.debug)
            Log.e("kdingdownloadsdk_log", msg);
    }

    public static void logDebug(String msg)
    {
        if (DownloadConfig.debug)
            Log.d("kdingdownloadsdk_log", msg);
    }

    public static void logWarn(String msg)
    {
        if (DownloadConfig.debug)
            Log.w("kdingdownloadsdk_log", msg);
    }
}
