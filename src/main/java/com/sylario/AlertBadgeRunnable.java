/*
 * Sets the notification badge to Api.notificationsCount and hides it (GONE) when the count is zero
 * or negative; it touches views, so it must run on the UI thread.
 */
package com.sylario;

import android.view.View;

class AlertBadgeRunnable implements Runnable {
    final NavigationActivity activity;

    AlertBadgeRunnable(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.notifCountText.setText("" + Api.notificationsCount);
        activity.notifCountText.setVisibility(Api.notificationsCount > 0 ? View.VISIBLE : View.GONE);
    }
}
