/*
 * On click, captures the powerful_frame view into the static BetsActivity.background bitmap and
 * then starts BetsActivity; the capture is stored before startActivity is called.
 */
package com.sylario;

import android.content.Intent;
import android.view.View;

class BetsClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    BetsClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BetsActivity.class);
        BetsActivity.background = BetsActivity.captureBitmap(activity.findViewById(R.id.powerful_frame));
        activity.startActivity(intent);
    }
}
