// Stand-in for the Facebook SDK's CallbackManager.Factory under its obfuscated name.
package com.facebook;

public final class l {
    private l() {
    }

    public static k a() {
        return new k();
    }
}
