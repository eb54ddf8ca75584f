/*
 * Handles the first of the sign-in requests started by SignInClickListener. On a true result it
 * sends a login request with the typed mail and password and passes the reply to
 * SignInResultCallback. On false or null it hides the loader and re-enables the whole form.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;

class LoginResultCallback extends com.brirenex.cavagrande.util.RequestListener<Boolean> {
final SignInClickListener host;
LoginResultCallback(SignInClickListener host){this.host=host;}
@Override
public void onResult(Boolean success) {
	if ((success!=null)&&success)
		Api.loginRequest()
			.setCredentials(host.host.mailField.getText().toString(), host.host.passwordField.getText().toString())
			.execute(com.brirenex.cavagrande.util.CachePolicy.WEB_NO_CACHE, new SignInResultCallback(this));
	else {
		host.host.loadLayout.setVisibility(View.INVISIBLE);
		host.host.loginButton.setVisibility(View.VISIBLE);
		host.host.loginButton.setEnabled(true);
		host.host.avatar.setEnabled(true);
		host.host.nameField.setEnabled(true);
		host.host.surnameField.setEnabled(true);
		host.host.usernameField.setEnabled(true);
		host.host.mailField.setEnabled(true);
		host.host.passwordField.setEnabled(true);
		host.host.password2Field.setEnabled(true);
		host.host.termsCheck.setEnabled(true);
		host.host.termsText.setEnabled(true);
	}
}
}
