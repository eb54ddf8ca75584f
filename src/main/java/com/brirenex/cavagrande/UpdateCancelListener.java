/*
 * Finishes the UpdateActivity passed to its constructor as soon as the dialog it listens to is
 * cancelled.
 */
package com.brirenex.cavagrande;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnCancelListener {

    final UpdateActivity activity;

    UpdateCancelListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }

}
