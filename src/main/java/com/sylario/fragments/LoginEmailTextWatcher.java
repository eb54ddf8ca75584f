/*
 * Watches the log-in e-mail field. After each edit it asks Api for the avatar URL of the full
 * current text, and the shared ImageLoader shows it in the fragment's avatar view.
 */
package com.sylario.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylario.Api;

/**
 * Shows the avatar stored for the typed address, as d does for the prefilled one; any other
 * address clears it.
 */
class LoginEmailTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    LoginEmailTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every keystroke, so each partial address starts a new display call; the other
        // two watcher callbacks are empty.
        ImageLoader.getInstance().displayImage(Api.getAvatar(s.toString()), fragment.avatarView);
    }
}
