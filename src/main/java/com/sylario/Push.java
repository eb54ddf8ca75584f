/*
 * Handles GCM push registration and incoming push messages. A registration id is kept in a
 * preferences file together with the app versionCode it was saved under, and getRegistrationId
 * accepts it only while that versionCode still matches. registerGcm then either sends the valid id
 * to the server through PushIdRequest or starts GcmRegisterTask. Incoming messages reach
 * BroadcastReceiver, which forwards them to GcmIntentService under a wake lock. The service posts
 * a system notification, and tapping it fires LaunchBroadcastReceiver, which opens SplashActivity
 * with the navigation extras and also passes its intent to the service.
 */
package com.sylario;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.brirenex.cavagrande.util.HttpRequests;
import com.brirenex.cavagrande.util.DeviceUtils;
import com.brirenex.cavagrande.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.sylario.objects.UserBase;

import org.json.JSONException;
import org.json.JSONObject;

public class Push {

    static String senderId = "YOUR_GCM_SENDER_ID";

    static GoogleCloudMessaging gcmInstance = null;

    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getPreferences(context);
        String registrationId = prefs.getString("registration_id", "");
        // Returns the empty string both when no id is stored and when the stored id belongs to
        // another versionCode; registerGcm treats either case as a reason to register again.
        if (registrationId.equals("")) {
            AppLog.info("Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt("app_version", Integer.MIN_VALUE);
        // Using Integer.MIN_VALUE as the default makes a missing app_version count as a mismatch.
        // Example: an id stored under versionCode 12, with the app now at 13, gives "".
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            AppLog.info("App version changed.");
            return "";
        }
        return registrationId;
    }

    public static void registerGcm() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(Base.getAppContext());
        // Nothing happens unless Play services report SUCCESS; any other result code skips both
        // registration and the server update.
        if (resultCode == ConnectionResult.SUCCESS) {
            String regid = getRegistrationId(Base.getAppContext());

            if (regid.equals("")) {
                // Register a new regid since there is not one existing
                registerInBackground(Base.getAppContext());
            } else {
                // Update the current regid
                PushIdRequest request = new PushIdRequest(regid);
                // A still-valid id is sent to the server through PushIdRequest, and no new
                // registration starts.
                HttpRequests.execute(null, request);
            }
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        // This preferences file is named after NavigationActivity and is separate from the
        // "settings" file that Api uses; registration_id and app_version are kept here.
        return context.getSharedPreferences(NavigationActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getPreferences(context);
        int appVersion = getAppVersion(context);
        AppLog.info("Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        // The versionCode is saved next to the id, so getRegistrationId can reject that id after
        // an app update.
        editor.putInt("app_version", appVersion);
        editor.commit();
    }

    private static int getAppVersion(Context context) {
        try {
            // Reads the versionCode of the app's own package; a failed lookup is rethrown as an
            // unchecked RuntimeException.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private static void registerInBackground(Context context) {
        // Hands new registration to GcmRegisterTask; storeRegistrationId is the method that saves
        // an id together with the current versionCode.
        new GcmRegisterTask(context).execute(null, null, null);
    }

    public static class GcmIntentService extends IntentService {

        public GcmIntentService() {
            super("GcmIntentService");
        }

        /**
         * Called from onHandleIntent on the IntentService worker thread, so the synchronous avatar
         * download below does not block the main thread.
         */
        private void sendNotification(Bundle extras) {
            AppLog.verbose("Ecco la notifica! " + extras.toString());
            String type = extras.getString("type");
            String tag = "";
            int id = 0;

            // A numeric id becomes the notification id, with an empty tag; any other non-empty id
            // becomes part of the tag, with id 0. Example: type "follow" and id "42" give id 42
            // and tag ""; id "ab" gives tag "followab" and id 0.
            if (extras.containsKey("id") && !extras.getString("id").equals("")) {
                if (StringUtils.isNumeric(extras.getString("id")))
                    id = Integer.parseInt(extras.getString("id"));
                else
                    tag = type + extras.getString("id");
            }

            // The in-app badge count goes up only while NavigationActivity is resumed, and
            // refreshBadges is then called on its instance.
            if (NavigationActivity.resumed) {
                Api.notificationsCount++;
                NavigationActivity.getInstance().refreshBadges();
            }

            String message = extras.getString("message");
            String name = "";
            // Target size for the avatar: 64 dp converted to pixels, minus one.
            int imageDimension = (int) DeviceUtils.dpToPx(64, this) - 1;
            Bitmap avatar = null;

            // The "data" extra is parsed as JSON to get the sender's display name and avatar; a
            // JSONException leaves the name empty and the notification without a large icon.
            if (extras.getString("data") != null) {
                try {
                    UserBase user = new UserBase(new JSONObject(extras.getString("data")), "user");
                    name = user.getDisplayName();
                    avatar = ImageLoader.getInstance().loadImageSync(user.getAvatarUrl(), new ImageSize(imageDimension, imageDimension));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            Intent notificationIntent = new Intent(this, LaunchBroadcastReceiver.class);
            notificationIntent.putExtra(Navigator.actionKey, type);

            String oid_key = "object_id";

            // For follow notifications the tap target is the user_id extra; every other type,
            // including a null type, uses object_id.
            if (type != null && type.equals("follow"))
                oid_key = "user_id";

            notificationIntent.putExtra(Navigator.targetIdKey, extras.getString(oid_key));
            notificationIntent.putExtra(Navigator.targetNameKey, name);
            notificationIntent.putExtra("nid", id);

            // The request code is the notification id, or the tag's hash when there is a tag. With
            // FLAG_UPDATE_CURRENT, notifications that share a request code share one PendingIntent,
            // and the latest extras replace the earlier ones.
            PendingIntent contentIntent = PendingIntent.getBroadcast(this, tag.hashCode() + id,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Auto-cancel removes the notification once it is tapped; the light blinks 100 ms on
            // and 5000 ms off.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(getNotificationIcon(type))
                            .setContentTitle(getResources().getString(R.string.app_name))
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setContentIntent(contentIntent)
                            .setColor(Color.argb(255, 150, 177, 70))
                            .setVibrate(new long[]{50, 50, 50, 50, 50, 50, 50})
                            .setLights(Color.argb(255, 150, 177, 70), 100, 5000)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            if (avatar != null)
                mBuilder.setLargeIcon(avatar);

            NotificationManager notificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Posting with the same tag and id replaces the earlier notification, so no second one
            // is added.
            notificationManager.notify(tag, id, mBuilder.build());
        }

        /**
         * Returns the same drawable for every type; the type argument is not read.
         */
        int getNotificationIcon(String type) {
            return R.drawable.ic_notif;
        }

        @Override
        protected void onHandleIntent(Intent intent) {
            Bundle extras = intent.getExtras();

            // Intents that carry an "mp_message" extra are skipped here; only their wake lock is
            // released.
            if (!extras.containsKey("mp_message")) {
                GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

                String messageType = gcm.getMessageType(intent);

                if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
                    /*
                     * Filter messages based on message type. Since it is likely that GCM
                     * will be extended in the future with new message types, just ignore
                     * any message types you're not interested in, or that you don't
                     * recognize.
                     */
                    if ("send_error".equals(messageType)) {
                        // Send errors are ignored.
                    } else if ("deleted_messages".equals(messageType)) {
                        // Deleted-messages notices are ignored.
                    }
                    // Post notification of received message.
                    else if ("gcm".equals(messageType)) {
                        // Only messages whose GCM type is "gcm" produce a notification; send
                        // errors and deleted-message notices are dropped.
                        sendNotification(extras);
                    }
                }
            }

            // Release the wake lock provided by the WakefulBroadcastReceiver.
            BroadcastReceiver.completeWakefulIntent(intent);
        }

    }

    /**
     * Inside Push this name hides android.content.BroadcastReceiver, so the completeWakefulIntent
     * call in GcmIntentService resolves here and uses the static method inherited from
     * WakefulBroadcastReceiver.
     */
    public static class BroadcastReceiver extends WakefulBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Explicitly specify that GcmIntentService will handle the intent.
            ComponentName comp = new ComponentName(context.getPackageName(),
                    GcmIntentService.class.getName());
            // Start the service, keeping the device awake while it is launching.
            startWakefulService(context, (intent.setComponent(comp)));
        }

    }

    /**
     * Fired by the PendingIntent built in sendNotification when the user taps the notification.
     */
    public static class LaunchBroadcastReceiver extends WakefulBroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent i = new Intent(context, SplashActivity.class);
            // Navigation extras such as action, target id and name are copied over, and
            // SplashActivity passes them on to its next screen.
            Navigator.copyNavigationExtras(intent, i);
            // A receiver context has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start SplashActivity from here.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);

            // Explicitly specify that GcmIntentService will handle the intent.
            ComponentName comp = new ComponentName(context.getPackageName(),
                    GcmIntentService.class.getName());
            // Start the service, keeping the device awake while it is launching.
            startWakefulService(context, (intent.setComponent(comp)));
        }

    }

}
