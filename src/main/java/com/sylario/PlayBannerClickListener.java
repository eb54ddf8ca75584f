/*
 * Starts PlayActivity through Navigator.openPlay, which first records the play-button event; the
 * clicked view is not read.
 */
package com.sylario;

import android.view.View;

class PlayBannerClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    PlayBannerClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.openPlay();
    }
}
