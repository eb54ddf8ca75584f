package com.brirenex.cavagrande;

import android.util.Log;

/**
 * The Class Logger.
 */
public class Logger {

	/**
	 * Gets the tag name.
	 * @return the tag
	 */
	public static String getTag() {		
		// Fixed tag shared by every log call.
		return "CavagrandeLibrary";
	}

	/**
	 * Debug.
	 *
	 * @param msg the msg
	 */
	public static void debug(String msg) {
		// Drops the message unless debugging is on; null messages are ignored.
		if (AppContext.debugEnabled  && msg != null) {
			Log.d(getTag(), msg);
		}
	}

	/**
	 * Error.
	 *
	 * @param msg the msg
	 */
	public static void error(String msg) {
		if (AppContext.debugEnabled  && msg != null) {
			Log.e(getTag(), msg);
		}
	}

	/**
	 * Info.
	 *
	 * @param msg the msg
	 */
	public static void info(String msg) {		
		if (AppContext.debugEnabled && msg != null) {
			Log.i(getTag(), msg);
		}
	}	
	
}
