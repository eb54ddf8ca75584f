package com.sylario;

import android.util.Log;

/**
 * Null messages are dropped, and all logging under tag "nw" happens only while Base.debugLog
 * is true.
 */
public class AppLog {
	
	public static void verbose(String msg) {
		if (Base.debugLog && msg!=null) {
			Log.v("nw", msg);				
		}
	}
	
	public static void debug(String msg) {
		if (Base.debugLog && msg!=null) {
			Log.d("nw", msg);				
		}
	}
	
	public static void error(String msg) {
		if (Base.debugLog && msg!=null) {
			Log.e("nw", msg);				
		}
	}
	
	public static void info(String msg) {
		if (Base.debugLog && msg!=null) {
			Log.i("nw", msg);				
		}
	}

}
