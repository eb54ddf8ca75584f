// Stand-in for Google Cloud Messaging (a push service): registers without any network, and reads the type of the
// messages it delivers; no message is ever sent to this device by it.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {
    private final String packageName;

    private GoogleCloudMessaging(Context context) {
        packageName = context.getPackageName();
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        // A new object per call; the library keeps one shared instance.
        return new GoogleCloudMessaging(context);
    }

    /** The registration id is made from the app and the sender ids, so it is the same for each registration. */
    public String register(String... senderIds) throws IOException {
        // Never throws; the library throws IOException when registration fails.
        return packageName + ":" + String.join(",", senderIds);
    }

    /**
     * A message is delivered with the action com.google.android.c2dm.intent.RECEIVE and its type in the
     * "message_type" extra, or without it for an ordinary message; any other intent is no message (null).
     */
    public String getMessageType(Intent intent) {
        if (!"com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
            return null;
        String type = intent.getStringExtra("message_type");
        return type != null ? type : "gcm";
    }
}
