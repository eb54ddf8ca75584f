/*
 * Starts NotificationsActivity through Navigator, then closes every open drawer in the activity's
 * drawerLayout.
 */
package com.sylario;

import android.view.View;

class NotificationsClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    NotificationsClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openNotifications();
        activity.drawerLayout.closeDrawers();
    }
}
