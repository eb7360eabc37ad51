/*
 * Maps a 1-based index onto two static tables and falls back to a default when the index is out of
 * range.
 */
package com.tortenex.gamecenter.util;

/**
 * 索引查找工具类
 */

public class IndexedLookup {
    private static String[] names = new String[]{
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", ""
    };
    private static int[] ids = new int[]{

    };

    public static String getName(int index) {
        index -= 1;
        // Index 1 reads names[0]; 0, negatives and anything past the end also fall back to
        // names[0] instead of throwing.
        return index >= 0 && index < names.length ? names[index] : names[0];
    }

    public static int getId(int index) {
        index -= 1;
        // Out-of-range indexes, including 0 and negatives, return 0 instead of throwing.
        return index >= 0 && index < ids.length ? ids[index] : 0;
    }
}
