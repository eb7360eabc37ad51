/*
 * Accepts only strings of exactly 11 digits that begin with 1, such as "10000000000"; null gives
 * false.
 */
package com.tortenex.gamecenter.util;

public class StringValidator {

    public static boolean isCellphone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
