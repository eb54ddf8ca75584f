// Stand-in for the Presage ad SDK (an ad service): serves no ad.
package io.presage;

import android.content.Context;

import io.presage.utils.IADHandler;

public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
    }

    public void start() {
    }

    /** Asks for an ad of the given type: there is none, and the handler is told so at once. */
    public void adToServe(String type, IADHandler handler) {
        handler.onAdNotFound();
    }
}
