/*
 * Sends the user to HomeActivity with filter position 0 through Navigator.openHome, whichever view
 * was clicked.
 */
package com.sylario;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    HomeClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openHome(0);
    }
}
