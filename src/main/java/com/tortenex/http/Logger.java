/*
 * Writes info-level logcat messages. With level fixed at 0, the 2 >= level check always passes.
 */
package com.tortenex.http;

import android.content.Context;
import android.util.Log;

public class Logger {
	private static int level = 0;
	private static Context context = null;

	public static void info(String str) {
		log("Carddaren", str);
	}
	
	public static void log(String tag, String str){
		if (2 >= level){
			Log.i(tag, str);
		}
	}
}
