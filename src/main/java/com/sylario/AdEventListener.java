/*
 * Receives ad lookup results through the io.presage handler interface and writes one info line per
 * event, found, not found or closed, under the PRESAGE log tag.
 */
package com.sylario;

import android.util.Log;

class AdEventListener implements io.presage.utils.IADHandler {
    final NavigationActivity activity;

    AdEventListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdNotFound() {
        Log.i("PRESAGE", "ad not found");
    }

    @Override
    public void onAdFound() {
        Log.i("PRESAGE", "ad found");
    }

    @Override
    public void onAdClosed() {
        Log.i("PRESAGE", "ad closed");
    }
}
