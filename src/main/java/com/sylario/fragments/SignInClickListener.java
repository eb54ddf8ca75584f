/*
 * Checks the sign-up form held by SignInFragment on each tap. Fields are checked in screen order,
 * from name through both passwords to the terms box; the first failure shakes that field, sets its
 * error text and stops the chain. When every check passes, the form is locked and the registration
 * request is sent, with its reply going to LoginResultCallback.
 */
package com.sylario.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylario.Api;
import com.sylario.Base;
import com.sylario.R;

class SignInClickListener implements View.OnClickListener {
final SignInFragment host;
SignInClickListener(SignInFragment host){this.host=host;}
@Override
public void onClick(View v) {
	String avatarUrl=host.photoPath;
	boolean error=false;
	// Checks stop at the first failing field, so each tap shows one error. Whitespace-only input
	// counts as empty.
	if (host.nameField.getText().toString().trim().length()<1) {
		host.nameField.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		host.nameField.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	else if (host.surnameField.getText().toString().trim().length()<1) {
		// Surname is reached only when the name passed. For example, name "Ann" with a blank
		// surname marks the surname alone.
		host.surnameField.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		host.surnameField.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	else if (host.usernameField.getText().toString().trim().length()<1) {
		host.usernameField.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		host.usernameField.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	else if (host.mailField.getText().toString().trim().length()<1) {
		host.mailField.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		host.mailField.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	else if (host.passwordField.getText().toString().trim().length()<1) {
		host.passwordField.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		host.passwordField.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	else if (host.password2Field.getText().toString().trim().length()<1) {
		host.password2Field.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		host.password2Field.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	else if (!host.password2Field.getText().toString().equals(host.passwordField.getText().toString())) {
		// Passwords are compared untrimmed, so one trailing space makes them differ.
		host.password2Field.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		// The error goes on the second password field, the one compared against the first.
		host.password2Field.setError(host.getString(R.string.error_non_matching_password));
		error=true;
	}
	else if (!host.termsCheck.isChecked()) {
		host.termsCheck.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(),R.anim.shake));
		// An unchecked terms box reuses the empty-field message.
		host.termsCheck.setError(host.getString(R.string.error_empty_field));
		error=true;
	}
	// error stays false only when no branch ran, so the request is sent only with every field
	// valid.
	if (!error) {
		// The whole form locks while requests run. Each result callback unlocks it, or navigates
		// home and unlocks it.
		host.loadLayout.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
		// loading shows.
		host.loginButton.setVisibility(View.INVISIBLE);
		host.loginButton.setEnabled(false);
		// The avatar control and every input are disabled as well, so nothing in the form can
		// change while the request runs.
		host.avatar.setEnabled(false);
		host.nameField.setEnabled(false);
		host.surnameField.setEnabled(false);
		host.usernameField.setEnabled(false);
		host.mailField.setEnabled(false);
		host.passwordField.setEnabled(false);
		host.password2Field.setEnabled(false);
		host.termsCheck.setEnabled(false);
		host.termsText.setEnabled(false);
		// Sign-up bypasses the cache. On success, LoginResultCallback logs in with the same mail
		// and password.
		Api.signupRequest()
			.setRegistration(host.mailField.getText().toString(),host.passwordField.getText().toString(),
			host.nameField.getText().toString(),host.surnameField.getText().toString(),
			host.usernameField.getText().toString())
			.execute(com.brirenex.cavagrande.util.CachePolicy.WEB_NO_CACHE,new LoginResultCallback(this));
	}
}
}
