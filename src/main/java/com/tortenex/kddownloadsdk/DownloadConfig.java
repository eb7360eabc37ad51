package com.tortenex.kddownloadsdk;

/**
 * Public static flag, set through DownloadSdk.enableDebug.
 */
public class DownloadConfig {
    /** 打开后 DownloadLogger 输出日志 */
    public static boolean debug = false;
}
