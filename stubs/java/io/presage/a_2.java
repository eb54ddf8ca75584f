// Stand-in for the Presage ad SDK under its obfuscated name (an ad service): serves no ad.
package io.presage;

import android.content.Context;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    /** Sets the context. */
    public void a(Context context) {
    }

    /** Starts the SDK. */
    public void h() {
    }

    /** Asks for an ad of the given type: there is none, and the handler is told so at once. */
    public void a(String type, io.presage.f.a_2 handler) {
        handler.a();
    }
}
