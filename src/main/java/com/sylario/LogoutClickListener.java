/*
 * Shows a short logging-out toast, then hands off to Navigator.logout, which closes the drawers
 * and clears the session through LogoutCallback.
 */
package com.sylario;

import android.view.View;
import android.widget.Toast;

class LogoutClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    LogoutClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, R.string.logging_out, Toast.LENGTH_SHORT).show();
        Navigator.logout();
    }
}
