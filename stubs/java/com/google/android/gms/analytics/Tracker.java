// Stand-in for Google Analytics' Tracker under its obfuscated name (an analytics service): keeps the screen name
// set, as the hits that follow carry it, and sends nothing.
package com.google.android.gms.b;

import java.util.Map;

public class l {
    public String screenName;

    /** Sets the screen name. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(boolean enabled) {
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
    }
}
