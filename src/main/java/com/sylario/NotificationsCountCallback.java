/*
 * Receives an unread-notification count from a request and writes it into the activity's
 * notification badge and into the total badge it shares with messages.
 */
package com.sylario;

import android.view.View;

import com.brirenex.cavagrande.util.RequestListener;

class NotificationsCountCallback extends RequestListener {
    final NavigationActivity activity;

    NotificationsCountCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    /**
     * res feeds notifCountText and is added to Api.messagesCount for the total badge. For example,
     * res 3 with 2 messages shows 3 and 5.
     */
    public void updateNotificationsCount(Integer res) {
        // Nothing changes when res is null or notifCountText is absent.
        if (res != null && activity.notifCountText != null) {
            activity.notifCountText.setText("" + res);
            // Each badge shows only for a positive count. For example, 0 notifications with 3
            // messages hides notifCountText but shows 3 in notificationText.
            activity.notifCountText.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
            activity.notificationText.setText("" + (res + Api.messagesCount));
            activity.notificationText.setVisibility(res + Api.messagesCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The cast throws for a result that is not an Integer, and passes null through;
        // updateNotificationsCount then ignores the null.
        Integer res = Integer.class.cast(object);
        updateNotificationsCount(res);
    }
}
