/*
 * Reacts to app state changes: onUpdate finishes the activity, and onNetworkChanged shows the
 * offline text only while disconnected, rebuilds both menus, and refreshes once the connection
 * returns.
 */
package com.sylario;

import android.view.View;

class ToggleCallback implements StateListener {
    final NavigationActivity activity;

    ToggleCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override public void onUpdate() {
        activity.finish();
    }

    @Override public void onNetworkChanged(boolean connected) {
        activity.offlineText.setVisibility(connected ? View.GONE : View.VISIBLE);
        activity.updateMenu();
        activity.supportInvalidateOptionsMenu();
        if (connected) activity.maybeRefresh();
    }
}
