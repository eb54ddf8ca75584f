/*
 * Handles the backend reply to a Facebook login: it clears SplashActivity's loginStarted flag
 * first, and for a non-null user saves profile and credentials, sets Api.currentUser, then starts
 * the home intent and finishes the splash activity.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.RequestListener;

import org.json.JSONObject;

class FacebookLoginResultHandler extends RequestListener {
    final FacebookLoginCallback parent;

    FacebookLoginResultHandler(FacebookLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        onLoginResponse((CompetitionUser) response);
    }

    public void onLoginResponse(CompetitionUser user) {
        this.parent.splashActivity.loginStarted = false;
        if (user != null) {
            Base.mixpanel.a("first login Facebook", new JSONObject());
            Api.saveProfile(user.getDisplayName(), user.getAvatarUrl());
            Api.saveCredentials("" + user.id, user.token);
            Api.currentUser = user;

            // The pre-action extra is "tutorial" until Api.isTutorialSeen() reports true, and
            // empty after that.
            this.parent.splashActivity.homeIntent.putExtra(Navigator.preActionKey, Api.isTutorialSeen() ? "" : "tutorial");
            this.parent.splashActivity.startActivity(this.parent.splashActivity.homeIntent);
            this.parent.splashActivity.finish();
        }
    }
}
