/*
 * Whole-string regular-expression checks; null or empty input returns false before any matching is
 * done.
 */
package com.tortenex.gamecenter.util;

import android.text.TextUtils;

/**
 * Matcher for common pattern of strings using regular expression
 */
public class StringPatterns {

    public static boolean matchesFirstPattern(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        // Accepts exactly 15 digits, or 17 digits followed by a digit, X or x.
        return content.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    public static boolean matchesSecondPattern(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        // A letter followed by 5 to 15 letters, digits or underscores, 6 to 16 characters in
        // total; "a12345" passes and "1abcde" fails.
        return content.matches("[a-zA-Z]\\w{5,15}");
    }

    public static boolean matchesThirdPattern(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        return content.matches("");
    }
}
