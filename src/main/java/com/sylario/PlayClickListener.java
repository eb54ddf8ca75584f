/*
 * Starts PlayActivity through Navigator.openPlay, which first records the play-button event; the
 * clicked view is not read.
 */
package com.sylario;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    PlayClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Navigator.openPlay();
    }
}
