// Stand-in for the Facebook SDK's ShareDialog (a sharing service): no screen and no network;
// a share is posted at once for the account signed in on the device (FacebookSdk.deviceAccount) and reported with its
// post id through the registered callback, or cancelled when no account is signed in.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    static final int REQUEST_CODE = 0xFB02;

    private static int postCount;

    private CallbackManagerImpl callbackManager;

    /**
     * The activity is ignored here, while the SDK's dialog shows its screen over it.
     */
    public ShareDialog(Activity activity) {
    }

    /** Whether content of that type can be shared: links can. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK)
                callback.onSuccess(new Sharer.Result(data.getStringExtra("post_id")));
            else
                callback.onCancel();
        });
    }

    /** Posts the content on the account's wall; the post id is the user id and a running number. */
    public void show(ShareContent content) {
        AccessToken account = FacebookSdk.deviceAccount;
        Intent data = new Intent();
        if (account != null)
            data.putExtra("post_id", account.getUserId() + "_" + ++postCount);
        // Without a prior registerCallback the manager is null and this throws, while the SDK
        // still shows its dialog.
        callbackManager.post(REQUEST_CODE, account != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    }
}
