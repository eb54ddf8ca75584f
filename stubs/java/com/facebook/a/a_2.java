// Stand-in for the Facebook SDK's AppEventsLogger under its obfuscated name.
package com.facebook.a;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public class a_2 {
    public static void a(Context context) {
        AppEventsLogger.activateApp(context);
    }
}
