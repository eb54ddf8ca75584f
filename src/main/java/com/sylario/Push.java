package com.sylario;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.brirenex.cavagrande.util.HttpRequests;

/**
 * GCM registration helpers. The registration id is stored together with the app versionCode, in
 * preferences named after NavigationActivity.
 */
public class Push {

    static String senderId = "YOUR_GCM_SENDER_ID";

    static GoogleCloudMessaging gcmInstance = null;

    /**
     * Returns "" when no id is stored, or when the id was saved under another versionCode. Callers
     * treat "" as "register again".
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.equals("")) {
            AppLog.info("Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt("app_version", Integer.MIN_VALUE);
        // The MIN_VALUE default means an id stored without a version never matches, so it is
        // treated as stale.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            AppLog.info("App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Does nothing when Play services are unavailable. An existing id is sent to the server again
     * on every call.
     */
    public static void registerGcm() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Base.getAppContext());
        if (resultCode == ConnectionResult.SUCCESS) {
            String regid = getRegistrationId(Base.getAppContext());

            if (regid.equals("")) {
                // Register a new regid since there is not one existing
                registerInBackground(Base.getAppContext());
            } else {
                // Update the current regid
                PushIdRequest request = new PushIdRequest(regid);
                HttpRequests.execute(null, request);
            }
        }
    }

    /**
     * getRegistrationId and storeRegistrationId must both use this same preferences file.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NavigationActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Stores the id under the current versionCode, so it counts as stale after the next app
     * update.
     */
    static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getPreferences(context);
        int appVersion = getAppVersion(context);
        AppLog.info("Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("app_version", appVersion);
        editor.commit();
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private static void registerInBackground(Context context) {
        // Registration runs in a background task, off the calling thread.
        new GcmRegisterTask(context).execute(null, null, null);
    }

}
