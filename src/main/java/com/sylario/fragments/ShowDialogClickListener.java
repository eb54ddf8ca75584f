/*
 * Shows the prebuilt image picker dialog on each tap of the view it is set on, the sign-in avatar.
 */
package com.sylario.fragments;

import android.app.AlertDialog;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
final SignInFragment host;
final AlertDialog dialog;
ShowDialogClickListener(SignInFragment host,AlertDialog dialog){this.host=host;this.dialog=dialog;}
@Override
public void onClick(View v) {
	dialog.show();
}
}
