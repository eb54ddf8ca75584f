/*
 * Finishes a logout, either after the server request or directly from Navigator.logout when no
 * user is signed in. It clears the saved credentials, the user, the bets, the badges and the
 * tracked views, then restarts the task at SplashActivity.
 */
package com.sylario;

import android.content.Intent;
import android.support.v4.content.IntentCompat;

import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.RequestListener;

final class LogoutCallback extends RequestListener {

    public void onLogoutComplete(Boolean success) {
        Api.saveCredentials("", "");
        Navigator.mainActivity.setUser((CompetitionUser) null);
        BetsActivity.bets.clear();
        NavigationActivity.updateBadgeVisibility();
        NavigationActivity.visibilityViews.clear();
        Intent i = new Intent(Navigator.mainActivity, SplashActivity.class);
        // makeRestartActivityTask builds an intent that clears the existing task and starts
        // SplashActivity as its new root.
        i = IntentCompat.makeRestartActivityTask(i.getComponent());
        Navigator.mainActivity.startActivity(i);
        // Reset last, after the restart has been requested, so Api.loggingOut covers the whole
        // cleanup.
        Api.loggingOut = false;
    }

    @Override
    public void onSuccess(Object object) {
        Boolean success = Boolean.class.cast(object);
        onLogoutComplete(success);
    }

}
