// Stand-in for the Facebook SDK's MessageDialog (a sharing service): there is no messenger
// here, so the link of the content is handed, as text, to the device's own share sheet.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class MessageDialog {
    public static void show(Activity activity, ShareContent content) {
        // Content other than a link fails at this cast; the SDK's MessageDialog also takes other
        // share content types.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, String.valueOf(((ShareLinkContent) content).getContentUrl()));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
