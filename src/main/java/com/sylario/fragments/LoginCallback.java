/*
 * Finishes a login request started by LoginClickListener. A non-null user becomes Api.currentUser,
 * and its id, token, display name and avatar are saved. When the typed email is already among the
 * saved mails, the activity finishes and the default home opens; otherwise navigation returns
 * home. Whatever the result, the form is unlocked.
 */
package com.sylario.fragments;

import android.view.View;

import com.sylario.Api;
import com.sylario.Base;
import com.sylario.Navigator;
import com.sylario.objects.CompetitionUser;
import com.brirenex.cavagrande.util.RequestListener;

import java.util.Arrays;

import org.json.JSONObject;

class LoginCallback extends RequestListener {
    final LoginClickListener listener;

    LoginCallback(LoginClickListener listener) {
        this.listener = listener;
    }

    public void onLoggedIn(CompetitionUser user) {
        if (user != null) {
            Base.mixpanel.a("first login standard",new JSONObject());
            Api.currentUser = user;
            Api.saveCredentials(""+user.id, user.token);
            Api.saveProfile(user.getDisplayName(), user.getAvatarUrl());

            if (Arrays.asList(Api.getMails()).contains(listener.fragment.emailInput.getText().toString())) {
                listener.fragment.activity.finish();
                Navigator.openHomeDefault();
            } else {
                Navigator.returnHome();
            }

            // The email is saved only after the check above, so the first login with an address
            // takes the returnHome path.
            Api.saveMail(user.email);
        }

        listener.fragment.loadingLayout.setVisibility(View.INVISIBLE);
        listener.fragment.loginButton.setVisibility(View.VISIBLE);
        listener.fragment.loginButton.setEnabled(true);
        listener.fragment.emailInput.setEnabled(true);
        listener.fragment.passwordInput.setEnabled(true);
        listener.fragment.forgotPasswordButton.setEnabled(true);
    }
    @Override
    public void onSuccess(Object data) {
            onLoggedIn((CompetitionUser) data);
    }
}
