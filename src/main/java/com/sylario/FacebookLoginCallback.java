/*
 * Receives the Facebook SDK login outcome on behalf of SplashActivity: cancel and error only clear
 * the activity's loginStarted flag, while success starts the backend login with the Facebook user
 * id and access token.
 */
package com.sylario;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.brirenex.cavagrande.util.CachePolicy;

class FacebookLoginCallback implements FacebookCallback {
    final SplashActivity splashActivity;

    FacebookLoginCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onCancel() {
        this.splashActivity.loginStarted = false;
    }

    @Override
    public void onError(FacebookException error) {
        this.splashActivity.loginStarted = false;
    }

    @Override
    public void onSuccess(Object loginResult) {
        // The callback is untyped, so the result is cast to LoginResult; any other type would
        // throw ClassCastException.
        onLoginSuccess((LoginResult) loginResult);
    }

    /**
     * Passing this callback to the handler lets the reply reach splashActivity after the network
     * request.
     */
    public void onLoginSuccess(LoginResult loginResult) {
        // Age confirmation is sent as "1" or "0" from termsConfirmed; the reply goes to
        // FacebookLoginResultHandler.
        Api.fbLoginRequest()
                .setFacebookLogin(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken())
                .addParam("age_confirm", this.splashActivity.termsConfirmed ? "1" : "0")
                .execute(CachePolicy.WEB_NO_CACHE, new FacebookLoginResultHandler(this));
    }
}
