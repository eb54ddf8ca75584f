/*
 * Click handler that calls Navigator.popBackStack(1) on each click, holding a ProfileActivity
 * reference.
 */
package com.sylario;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Navigator.popBackStack(1);
    }
}
