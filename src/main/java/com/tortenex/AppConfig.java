/*
 * Exposes a single public, mutable static string holding a channel identifier.
 */
package com.tortenex;

/**
 * 开发者信息
 */

public class AppConfig {

    public static String channelId = "QXZSDK";
}
