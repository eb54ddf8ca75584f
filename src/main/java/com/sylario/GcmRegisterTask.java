/*
 * Registers the device with Google Cloud Messaging on a background thread, sends the registration
 * id to the link-device request and stores it via Push.storeRegistrationId; the status string
 * passes from doInBackground to onPostExecute.
 */
package com.sylario;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.brirenex.cavagrande.util.CachePolicy;

import java.io.IOException;

final class GcmRegisterTask extends AsyncTask {
    final Context context;

    GcmRegisterTask(Context context) {
        this.context = context;
    }

    protected String registerDevice(Object... objs) {
        String msg = "";

        try {
            // The GoogleCloudMessaging instance is created lazily and kept in Push.gcmInstance for
            // reuse.
            if (Push.gcmInstance == null) {
                Push.gcmInstance = GoogleCloudMessaging.getInstance(this.context);
            }

            String regid = Push.gcmInstance.register(Push.senderId);
            msg = "Device registered, registration ID=" + regid;

            AppLog.debug("Register: " + Api.linkDeviceRequest().withSession()
                    .addParam("push_id", regid).loadData(CachePolicy.WEB_NO_CACHE));
            Push.storeRegistrationId(this.context, regid);

        } catch (IOException e) {
            msg = "Error: " + e.getMessage();

        } catch (Exception e) {
            // Non-IO exceptions only print a stack trace, so the message is "" or, if register had
            // already returned, the "Device registered" text.
            e.printStackTrace();
        }

        return msg;
    }

    protected void onRegistered(String msg) {
        if (msg.startsWith("Error")) {
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return registerDevice(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        onRegistered((String) o);
    }
}
