/*
 * When the password field loses focus, it shows the empty-field error if the text is empty and
 * clears the error otherwise; spaces count as content here.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.R;

class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;
    LoginPasswordFocusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFocusChange(View view, boolean focus) {
        if (!focus) {
            if (fragment.passwordInput.getText().toString().length() < 1)
                fragment.passwordInput.setError(fragment.activity.getString(R.string.error_empty_field));
            else
                fragment.passwordInput.setError(null);
        }
    }
}
