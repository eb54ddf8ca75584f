/*
 * Pressing Done on the keyboard in the repeat-password field clicks the login button, so the same
 * sign-in path runs as for a tap.
 */
package com.sylario.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
final SignInFragment host;
PasswordEditorActionListener(SignInFragment host){this.host=host;}
@Override
public boolean onEditorAction(TextView v,int actionId,KeyEvent event) {
	if (actionId==EditorInfo.IME_ACTION_DONE)
		host.loginButton.performClick();
	// Returning false lets the editor run its default handling as well.
	return false;
}
}
