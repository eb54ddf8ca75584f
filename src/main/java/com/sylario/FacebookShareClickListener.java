/*
 * Opens the Facebook share SDK's MessageDialog with a referral link to the signed-in user.
 */
package com.sylario;

import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;

class FacebookShareClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    FacebookShareClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Api.currentUser must be non-null; for example, a username of player1 gives the link
        // Api.baseUrl followed by /referral/player1.
        ShareLinkContent.Builder content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(Api.baseUrl + "/referral/" + Api.currentUser.username));
        com.facebook.share.widget.MessageDialog.show(activity, content.build());
    }
}
