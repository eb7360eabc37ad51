/*
 * Stateless string helpers for display: trimming leading zeros, masking names and long ID-style
 * numbers, checking bank card digit strings, formatting a file size through string resources, and
 * building a multi-line order summary.
 */
package com.tortenex.gamecenter.util;

import android.content.Context;
import android.text.TextUtils;

import com.tortenex.gamecenter.R;

import java.util.regex.Pattern;

public final class FormatUtils {
    public static String trimLeadingZeros(String str) {
        // Strips only the leading run of zeros: "00120" becomes "120" and "000" becomes ""; null
        // or empty input returns "".
        return TextUtils.isEmpty(str) ? "" : str.replaceAll("^0+", "");
    }

    /**
     * 脱敏处理
     */
    public static String maskSensitiveText(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (isChineseName(content)) {
            // 如果是中文姓名
            StringBuffer sb = new StringBuffer();
            // 取第一个字符，即姓氏
            sb.append(content.charAt(0));
            // Two characters keep the first and add one "*"; three keep first and last around one
            // "*"; four or more keep the first two and star the rest, so a four-character name
            // becomes first two plus "**".
            if (content.length() < 3) {
                sb.append("*");
            } else {
                if (content.length() == 3) {
                    sb.append("*");
                    sb.append(content.charAt(content.length() - 1));
                } else {
                    sb.append(content.charAt(1));
                    for (int i = 2; i < content.length(); i++) {
                        sb.append("*");
                    }
                }
            }
            return sb.toString();
        } else {
            // 如果不是中文姓名，把18位长的号码中间10位替换为*，只保留前4位和后4位
            return content.replaceAll("(\\d{4})\\d{10}(\\w{4})",
                    "$1**********$2");
        }
    }

    private static boolean isChineseName(String text) {
        return Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(text).matches();
    }

    public static boolean isBankCardNumber(String str) {
        // Accepts only 15 to 19 digits with nothing else, so spaces or dashes make it fail.
        String pattern = "^[0-9]{15,19}$";
        return Pattern.compile(pattern).matcher(str).matches();
    }

    public static String formatFileSize(Context context, int fileSize) {
        // Sizes above 1024 are divided by 1024.0f and use the MB string, so 2048 formats 2.0;
        // exactly 1024 still uses the KB string with 1024.
        return fileSize > 1024 ? String.format(context.getString(R.string.download_seeed_mb), fileSize / 1024.0f) :
                String.format(context.getString(R.string.download_seeed_kb), fileSize);
    }

    public static String buildOrderSummary(String userName, String server, String role,
                                           String price, String commodity) {
        StringBuffer buffer = new StringBuffer();
        // The userName argument is printed under the "游戏:" label.
        buffer.append("游戏:").append(userName).append("\n");
        buffer.append("服务器:").append(server).append("\n");
        buffer.append("角色:").append(role).append("\n");
        buffer.append("金额:").append(price).append("\n");
        // The commodity line is appended last with no trailing newline.
        buffer.append(commodity);
        return buffer.toString();
    }
}
