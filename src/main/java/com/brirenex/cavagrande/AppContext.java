package com.brirenex.cavagrande;

import android.content.Context;

/**
 * The Class AppContext.
 */
public class AppContext {

	/**
	 * Gates all Logger output; false by default.
	 */
	public static boolean debugEnabled = false;

	
	/** The context. */
	
	public static Context context;
		
	/**
	 * Gets the context.
	 *
	 * @return the context
	 */
	public static Context getContext() {
		// Null until setContext is called.
		return context;
	}
	/**
	 * Sets the context.
	 *
	 * @param context the new context
	 */
	
	public static void setContext(Context context) {
		AppContext.context = context;
	}

	
}
