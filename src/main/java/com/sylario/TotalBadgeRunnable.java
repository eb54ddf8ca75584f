/*
 * Shows the sum of messages and notifications on the total badge, for example 3 + 2 displays 5; a
 * total of zero or less hides it.
 */
package com.sylario;

import android.view.View;

class TotalBadgeRunnable implements Runnable {
    final NavigationActivity activity;

    TotalBadgeRunnable(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.notificationText.setText("" + (Api.messagesCount + Api.notificationsCount));
        activity.notificationText.setVisibility(Api.messagesCount + Api.notificationsCount > 0 ? View.VISIBLE : View.GONE);

    }
}
