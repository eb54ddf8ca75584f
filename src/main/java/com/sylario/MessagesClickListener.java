/*
 * Starts MessagesActivity through Navigator, then closes every open drawer in the activity's
 * drawerLayout.
 */
package com.sylario;

import android.view.View;

// Menu
class MessagesClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    MessagesClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openMessages();
        activity.drawerLayout.closeDrawers();
    }
}
