/*
 * Answers a click on any dialog button, whatever its which value, by cancelling the dialog, so
 * that any cancel listener on that dialog runs.
 */
package com.brirenex.cavagrande;

import android.content.DialogInterface;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final UpdateActivity activity;

    UpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
