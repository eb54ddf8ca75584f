// Stand-in for the Facebook SDK's LoginManager (a sign-in service): no screen and no network; the login ends at once
// through the registered callback, with the account signed in on the device (FacebookSdk.deviceAccount), or cancelled
// when there is none.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    static final int REQUEST_CODE = 0xFB01;

    private static final LoginManager instance = new LoginManager();

    private CallbackManagerImpl callbackManager;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        // A manager not made by CallbackManager.Factory fails here with a ClassCastException,
        // where the SDK throws a FacebookException.
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK)
                callback.onSuccess(new LoginResult(
                        new AccessToken(data.getStringExtra("user_id"), data.getStringExtra("token"))));
            else
                callback.onCancel();
        });
    }

    /** Every permission asked for is granted. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken account = FacebookSdk.deviceAccount;
        Intent data = new Intent();
        if (account != null)
            data.putExtra("user_id", account.getUserId()).putExtra("token", account.getToken());
        callbackManager.post(REQUEST_CODE, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }
}
