/*
 * Makes the keyboard's done action on the password field act like a tap on the login button. It
 * returns false, so the action is not consumed and the editor still gets its default handling.
 */
package com.sylario.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment fragment;
    LoginEditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            fragment.loginButton.performClick();

        return false;
    }
}
