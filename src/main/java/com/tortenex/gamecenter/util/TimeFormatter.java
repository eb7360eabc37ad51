/*
 * Splits a millisecond duration into day, hour, minute and second parts and joins the non-zero
 * ones into one string.
 */
package com.tortenex.gamecenter.util;

/**
 * 时间工具类，使用枚举实现单例模式
 */
public enum TimeFormatter {
    INSTANCE;

    public String formatDuration(long d) {
        // Each unit subtracts the larger units already counted: 90,061,000 ms gives 1 day, 1 hour,
        // 1 minute and 1 second. Leftover milliseconds are dropped by integer division, and zero
        // units are left out of the output.
        long day = d / (24 * 60 * 60 * 1000);
        long hour = d / (60 * 60 * 1000) - day * 24;
        long min = d / (60 * 1000) - day * 24 * 60 - hour * 60;
        long second = d / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        StringBuilder sb = new StringBuilder();
        sb.append(day == 0 ? "" : day + "");
        sb.append(hour == 0 ? "" : hour + "");
        sb.append(min == 0 ? "" : min + "");
        sb.append(second == 0 ? "" : second + "");
        return sb.toString();
    }
}
