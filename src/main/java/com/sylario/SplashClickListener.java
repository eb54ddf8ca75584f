/*
 * Click handler that asks the owning SplashActivity to begin Facebook login through
 * startFacebookLogin.
 */
package com.sylario;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onClick(View view) {
        this.splashActivity.startFacebookLogin();
    }
}
