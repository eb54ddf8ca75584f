// Stand-in for the Facebook SDK's MessageDialog under its obfuscated name (a sharing service): there is no messenger
// to send the content through, and the caller waits for no result, so showing it does nothing.
package com.facebook.share.a;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public class k {
    public static void a(Activity activity, ShareContent content) {
    }
}
