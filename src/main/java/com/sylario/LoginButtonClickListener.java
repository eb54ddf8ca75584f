/*
 * Click handler, built on NoUnderlineSpan, that opens the home intent with pre-action "login" and
 * then finishes SplashActivity so it leaves the back stack.
 */
package com.sylario;

import android.view.View;

import widgets.NoUnderlineSpan;

class LoginButtonClickListener extends NoUnderlineSpan {
    final SplashActivity splashActivity;

    LoginButtonClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View v) {

        this.splashActivity.homeIntent.putExtra(Navigator.preActionKey, "login");
        this.splashActivity.startActivity(this.splashActivity.homeIntent);
        this.splashActivity.finish();
    }
}
