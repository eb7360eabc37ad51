/*
 * Puts trimmed text on the clipboard through the older setText call of ClipboardManager; a null
 * text throws on trim before anything is copied.
 */
package com.tortenex.gamecenter.util;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardTextUtil {
    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.trim());
    }

}
