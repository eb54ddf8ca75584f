/*
 * Records a profile-link event, then opens the signed-in user's ProfileActivity. Api.currentUser
 * must be non-null, and the name extra is passed as null.
 */
package com.sylario;

import android.view.View;

import org.json.JSONObject;

class ProfileLinkClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    ProfileLinkClickListener(NavigationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Base.mixpanel.a("click my profile link", new JSONObject());
        Navigator.navigate("user", "" + Api.currentUser.id, null);
    }
}
