// Stand-in for Google Analytics' Tracker (an analytics service): keeps the screen name set, as the hits that follow
// carry it, and sends nothing. Its boolean option keeps its obfuscated name a.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void a(boolean enabled) {
    }

    public void send(Map<String, String> hit) {
    }
}
