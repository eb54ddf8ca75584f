/*
 * Validates the login form and, when it passes, locks the form and sends the login request with
 * the typed email and password.
 */
package com.sylario.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylario.Api;
import com.sylario.Base;
import com.sylario.R;
import com.brirenex.cavagrande.util.CachePolicy;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        int errors = 0;
        // Only the first empty field is flagged: a blank email skips the password check, so errors
        // never exceeds 1, and input made only of spaces counts as empty.
        if (fragment.emailInput.getText().toString().trim().length() < 1) {
            fragment.emailInput.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.shake));
            fragment.emailInput.setError(fragment.getString(R.string.error_empty_field));
            errors++;
        } else if (fragment.passwordInput.getText().toString().trim().length() < 1) {
            fragment.passwordInput.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.shake));
            fragment.passwordInput.setError(fragment.getString(R.string.error_empty_field));
            errors++;
        }
        if (errors < 1) {
            // The form stays locked until LoginCallback's onLoggedIn unlocks it.
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            fragment.loginButton.setVisibility(View.INVISIBLE);
            fragment.loginButton.setEnabled(false);
            fragment.emailInput.setEnabled(false);
            fragment.passwordInput.setEnabled(false);
            fragment.forgotPasswordButton.setEnabled(false);

            // The untrimmed field text is sent, even though the emptiness checks above trimmed it;
            // WEB_NO_CACHE is the policy used.
            Api.loginRequest().setCredentials(fragment.emailInput.getText().toString(), fragment.passwordInput.getText().toString()).execute(CachePolicy.WEB_NO_CACHE, new LoginCallback(this));
        }
    }
}
