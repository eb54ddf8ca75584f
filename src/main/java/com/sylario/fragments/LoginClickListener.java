package com.sylario.fragments;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylario.Api;
import com.sylario.Base;
import com.sylario.R;
import com.brirenex.cavagrande.util.CachePolicy;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment listener;

    LoginClickListener(LoginFragment listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        // Only one field is flagged per click: the email first, the password only when the email
        // is present.
        int errors = 0;
        // Trimmed here, so input made only of whitespace counts as empty.
        if (listener.emailInput.getText().toString().trim().length() < 1) {
            listener.emailInput.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.shake));
            listener.emailInput.setError(listener.getString(R.string.error_empty_field));
            errors++;
        } else if (listener.passwordInput.getText().toString().trim().length() < 1) {
            listener.passwordInput.startAnimation(AnimationUtils.loadAnimation(Base.getAppContext(), R.anim.shake));
            listener.passwordInput.setError(listener.getString(R.string.error_empty_field));
            errors++;
        }
        if (errors < 1) {
            // Inputs stay disabled until LoginCallback enables them again, which blocks a second
            // submit while the request runs.
            listener.loadingLayout.setVisibility(View.VISIBLE);
            listener.loginButton.setVisibility(View.INVISIBLE);
            listener.loginButton.setEnabled(false);
            listener.emailInput.setEnabled(false);
            listener.passwordInput.setEnabled(false);
            listener.forgotPasswordButton.setEnabled(false);

            // Credentials are sent untrimmed, exactly as typed.
            Api.loginRequest().setCredentials(listener.emailInput.getText().toString(), listener.passwordInput.getText().toString()).execute(CachePolicy.WEB_NO_CACHE, new LoginCallback(this));
        }
    }
}
