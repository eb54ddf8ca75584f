package com.sylario;

import android.net.Uri;
import android.view.View;

class FacebookShareClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    FacebookShareClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Shares the link Api.baseUrl + "/referral/" + username; Api.currentUser must be set.
        com.facebook.share.model.f content = (com.facebook.share.model.f) new com.facebook.share.model.f()
                .a(Uri.parse(Api.baseUrl + "/referral/" + Api.currentUser.username));
        com.facebook.share.a.k.a(activity, content.a());
    }
}
