/*
 * Opens a form or the home screen from the pre-action extra and the session. An explicit "signin"
 * wins even when logged in; "login" or no session opens the log-in form.
 */
package com.sylario;

import android.os.Bundle;

/**
 * Hosts the log-in form, or the sign-up form for the "signin" pre-action. Reached after a
 * Facebook log-in, it goes on to home.
 */
public class LoginActivity extends NavigationActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);

		String action = getIntent().getStringExtra(Navigator.preActionKey);
		if ("signin".equals(action)) {
			Navigator.openSignIn();
		} else if ("login".equals(action) || !Api.isLoggedIn()) {
			Navigator.openLogin();
		} else {
			Navigator.openHomeDefault();
			// Only the home branch finishes this activity; the two form branches keep it as their
			// host.
			finish();
		}
	}
}
