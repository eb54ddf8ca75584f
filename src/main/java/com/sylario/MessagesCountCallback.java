/*
 * Receives an unread-message count from a request and writes it into the activity's message badge
 * and into the total badge it shares with notifications.
 */
package com.sylario;

import android.view.View;

import com.brirenex.cavagrande.util.RequestListener;

class MessagesCountCallback extends RequestListener {
    final NavigationActivity activity;

    MessagesCountCallback(NavigationActivity activity) {
        this.activity = activity;
    }

    /**
     * res feeds msgCountText and is added to Api.notificationsCount for the total badge. For
     * example, res 4 with 1 notification shows 4 and 5.
     */
    public void updateMessagesCount(Integer res) {
        // Nothing changes when res is null or msgCountText is absent.
        if (res != null && activity.msgCountText != null) {
            activity.msgCountText.setText("" + res);
            // Each badge shows only for a positive count. For example, 0 messages with 2
            // notifications hides msgCountText but shows 2 in notificationText.
            activity.msgCountText.setVisibility(res > 0 ? View.VISIBLE : View.GONE);
            activity.notificationText.setText("" + (res + Api.notificationsCount));
            activity.notificationText.setVisibility(res + Api.notificationsCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The cast throws for a result that is not an Integer, and passes null through;
        // updateMessagesCount then ignores the null.
        Integer res = Integer.class.cast(object);
        updateMessagesCount(res);
    }
}
