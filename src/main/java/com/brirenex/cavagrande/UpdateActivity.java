/*
 * Shows a cancelable dialog with the app name and the update message, and asks for no title bar
 * first. OK, Cancel and cancelling each go to a separate listener built with this activity.
 */
package com.brirenex.cavagrande;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;

public class UpdateActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setCancelable(true) .setTitle(StringRes.app_name).setMessage(StringRes.needUpdate)
				.setPositiveButton("OK", new UpdateOkListener(this))
				.setNegativeButton(android.R.string.cancel, new UpdateClickListener(this))
				.setOnCancelListener(new UpdateCancelListener(this)).show();
	}
}
