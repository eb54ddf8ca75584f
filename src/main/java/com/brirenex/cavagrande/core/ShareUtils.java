/*
 * Shares plain text through an ACTION_SEND chooser started from the current AppContext context;
 * the title is both the subject extra and the chooser heading.
 */
package com.brirenex.cavagrande.core;

import android.content.Context;
import android.content.Intent;

import com.brirenex.cavagrande.AppContext;

/**
 * Hands text to the system share flow.
 */
public class ShareUtils {

	/**
	 * Opens the share chooser, titled title, with text as the shared text.
	 */
	public static void shareText(String title, String text) {
		Context context = AppContext.getContext();
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(send, title));
	}
}
