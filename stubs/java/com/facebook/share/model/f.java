// Stand-in for the Facebook SDK's ShareLinkContent.Builder under its obfuscated name.
package com.facebook.share.model;

import android.net.Uri;

public class f extends ShareLinkContent.Builder {
    public ShareLinkContent.Builder a(Uri contentUrl) {
        return setContentUrl(contentUrl);
    }

    public ShareLinkContent a() {
        return build();
    }
}
