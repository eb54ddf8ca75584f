/*
 * Both overloads give the dialog the current context as an Activity; the one-argument form makes
 * it cancelable with no listener.
 */
package com.brirenex.cavagrande.core;

import android.app.Activity;

import com.brirenex.cavagrande.AppContext;

/**
 * Shows a BaseDialog over the current activity, which AppContext holds.
 */
public class DialogManager {

	public static void show(BaseDialog dialog) {
		show(dialog, true, null);
	}

	public static void show(BaseDialog dialog, boolean cancelable, DialogListener listener) {
		dialog.show((Activity) AppContext.getContext(), cancelable, listener);
	}
}
