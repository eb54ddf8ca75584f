/*
 * When the email field loses focus, it shows the empty-field error if the text is empty and clears
 * the error otherwise; unlike the click check, spaces count as content here.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.R;

class LoginEmailFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;
    LoginEmailFocusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onFocusChange(View view, boolean focus) {
        if (!focus) {
            if (fragment.emailInput.getText().toString().length() < 1)
                fragment.emailInput.setError(fragment.activity.getString(R.string.error_empty_field));
            else
                fragment.emailInput.setError(null);
        }
    }
}
