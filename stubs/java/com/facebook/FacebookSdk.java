// Stand-in for the Facebook SDK's FacebookSdk (a sign-in and sharing service): nothing is sent anywhere.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** The Facebook account signed in on the device, a setting of the stand-in; null: none, so a login is cancelled. */
    public static AccessToken deviceAccount;

    private FacebookSdk() {
    }

    /** The stand-in needs no set-up. */
    public static void sdkInitialize(Context context) {
    }
}
