// Stand-in for Google Analytics' Tracker under its obfuscated name (an analytics service): records and sends nothing.
package com.google.android.gms.b;

import java.util.Map;

public class l {
    /** Sets the screen name. */
    public void a(String screenName) {
    }

    public void a(boolean enabled) {
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
    }
}
