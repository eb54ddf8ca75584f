package com.sylario;

import android.util.Log;

/**
 * Ad event callbacks; each one only writes a log line under the PRESAGE tag.
 */
class AdEventListener implements io.presage.f.a_2 {
    final NavigationActivity activity;

    AdEventListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.i("PRESAGE", "ad not found");
    }

    @Override
    public void b() {
        Log.i("PRESAGE", "ad found");
    }

    @Override
    public void c() {
        Log.i("PRESAGE", "ad closed");
    }
}
