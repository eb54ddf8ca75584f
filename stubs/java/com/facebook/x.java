// Stand-in for the Facebook SDK's FacebookSdk under its obfuscated name.
package com.facebook;

import android.content.Context;

public final class x {
    private x() {
    }

    public static void a(Context context) {
        FacebookSdk.sdkInitialize(context);
    }
}
