/*
 * Copies trimmed text to the system clipboard as an unlabelled plain-text ClipData, replacing the
 * current primary clip; a null text throws NullPointerException from trim.
 */
package com.tortenex.gamecenter.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文本到剪贴板工具类
 */

public final class ClipboardUtil {

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText(null, text.trim());
        clipboard.setPrimaryClip(data);
    }
}
