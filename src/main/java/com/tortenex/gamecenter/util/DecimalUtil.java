/*
 * Exact decimal arithmetic on numeric strings through BigDecimal, plus float rounding to one
 * decimal place; a malformed string makes the BigDecimal constructor throw NumberFormatException.
 */
package com.tortenex.gamecenter.util;

import java.math.BigDecimal;

public class DecimalUtil {

    public static String subtractStrings(String str1, String str2) {
        BigDecimal bigDecimal1 = new BigDecimal(str1), bigDecimal2 = new BigDecimal(str2);
        return bigDecimal1.subtract(bigDecimal2).toString();
    }

    public static String multiplyStrings(String str1, String str2) {
        BigDecimal bigDecimal1 = new BigDecimal(str1), bigDecimal2 = new BigDecimal(str2);
        return bigDecimal1.multiply(bigDecimal2).toString();
    }

    /**
     * @return 向上取整，保留小数后1位
     */
    public static float ceilToTenth(float f) {
        // Scales by 10, rounds up and scales back: 2.31 → 23.1 → 24 → 2.4. For a negative value
        // ceil moves toward zero, so -2.31 → -2.3.
        return (float) Math.ceil(f * 10) / 10;
    }

    /**
     * @return 向下取整，保留小数后1位
     */
    public static float floorToTenth(float f) {
        // 2.39 → 23.9 → 23 → 2.3.
        return (float) Math.floor(f * 10) / 10;
    }
}
