/*
 * Treats null and zero-length strings as empty; strings of only whitespace are not empty.
 */
package com.tortenex.http;

public class StringUtils {
	public static boolean isEmpty(String str) {
		if (str == null || str.length() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
