/*
 * Click handler that opens the home intent with pre-action "signin" and then finishes
 * SplashActivity so the user cannot return to it.
 */
package com.sylario;

import android.view.View;

class SigninButtonClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SigninButtonClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        this.splashActivity.homeIntent.putExtra(Navigator.preActionKey, "signin");
        this.splashActivity.startActivity(this.splashActivity.homeIntent);
        this.splashActivity.finish();
    }
}
