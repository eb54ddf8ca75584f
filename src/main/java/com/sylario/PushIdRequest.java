/*
 * Background request whose load sends the stored push id to the link-device request with
 * withSession applied and returns what loadData yields.
 */
package com.sylario;

import com.brirenex.cavagrande.util.BackgroundRequest;
import com.brirenex.cavagrande.util.CachePolicy;

final class PushIdRequest extends BackgroundRequest {
    final String pushId;

    PushIdRequest(String pushId) {
        this.pushId = pushId;
    }

    @Override
    public Object load() {
        return Api.linkDeviceRequest().withSession()
                .addParam("push_id", this.pushId).loadData(CachePolicy.WEB_NO_CACHE);
    }
}
