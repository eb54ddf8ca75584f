/*
 * Opens the drawer on the left edge; DrawerLayout throws IllegalArgumentException if drawerLayout
 * has no drawer with that gravity.
 */
package com.sylario;

import android.view.Gravity;
import android.view.View;

class TabClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    TabClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
