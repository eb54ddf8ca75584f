// Stand-in for the Facebook SDK's AppEventsLogger (app events for a sign-in service): records and sends nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
