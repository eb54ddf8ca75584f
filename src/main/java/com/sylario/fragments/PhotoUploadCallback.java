/*
 * Last step of sign-in when an avatar was chosen: after the upload answers, it returns home and
 * puts the sign-in form back in its ready state.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Navigator;

class PhotoUploadCallback extends com.brirenex.cavagrande.util.RequestListener<String> {
final SignInResultCallback host;
PhotoUploadCallback(SignInResultCallback host){this.host=host;}
@Override
public void onResult(String success) {
	Navigator.returnHome();
	host.host.host.host.loadLayout.setVisibility(View.INVISIBLE);
	host.host.host.host.loginButton.setVisibility(View.VISIBLE);
	host.host.host.host.loginButton.setEnabled(true);
	host.host.host.host.avatar.setEnabled(true);
	host.host.host.host.nameField.setEnabled(true);
	host.host.host.host.surnameField.setEnabled(true);
	host.host.host.host.usernameField.setEnabled(true);
	host.host.host.host.mailField.setEnabled(true);
	host.host.host.host.passwordField.setEnabled(true);
	host.host.host.host.password2Field.setEnabled(true);
	host.host.host.host.termsCheck.setEnabled(true);
	host.host.host.host.termsText.setEnabled(true);
}
}
