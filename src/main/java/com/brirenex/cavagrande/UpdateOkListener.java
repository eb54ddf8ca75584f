/*
 * Handles the positive button of the update prompt: it opens this app's store listing through a
 * market URI built from the package name, then finishes the UpdateActivity that showed the prompt.
 */
package com.brirenex.cavagrande;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class UpdateOkListener implements DialogInterface.OnClickListener {

    final UpdateActivity activity;

    UpdateOkListener(UpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's page in the store, where the update is, and leaves the prompt.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
        activity.finish();
    }
}
