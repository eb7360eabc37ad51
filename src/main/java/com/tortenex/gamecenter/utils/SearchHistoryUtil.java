/*
 * Moves a keyword to the front of the newline-separated list stored in "search_history", dropping
 * its earlier copies.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 搜索历史，最近的关键词在前，以换行分隔
 */
public class SearchHistoryUtil {
    private static final int MAX = 10;

    public static void saveKeyword(Context context, String keyword) {
        // Empty or null keywords are not recorded.
        if (TextUtils.isEmpty(keyword)) return;
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        StringBuilder sb = new StringBuilder(keyword);
        int n = 1;
        // Keeps at most MAX entries. n starts at 1 for the new keyword, and an empty stored string
        // splits into one empty element that is skipped. For example, stored "b\na" plus saving
        // "a" becomes "a\nb".
        for (String k : sp.getString("keywords", "").split("\n")) {
            if (n < MAX && !k.isEmpty() && !k.equals(keyword)) {
                sb.append('\n').append(k);
                n++;
            }
        }
        sp.edit().putString("keywords", sb.toString()).apply();
    }
}
