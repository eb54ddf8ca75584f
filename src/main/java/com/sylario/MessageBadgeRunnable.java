/*
 * Sets the message badge to Api.messagesCount and hides it (GONE) when the count is zero or
 * negative; it touches views, so it must run on the UI thread.
 */
package com.sylario;

import android.view.View;

class MessageBadgeRunnable implements Runnable {
    final NavigationActivity activity;

    MessageBadgeRunnable(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        activity.msgCountText.setText("" + Api.messagesCount);
        activity.msgCountText.setVisibility(Api.messagesCount > 0 ? View.VISIBLE : View.GONE);
    }
}
