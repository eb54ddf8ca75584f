/*
 * Builds a Notification array from the reply's "notifications" array through
 * Notification.parseArray. A missing key, a null reply or a parse error is logged, and parse then
 * returns null, not an empty array.
 */
package com.sylario;

import org.json.JSONObject;

final class NotificationsRequest extends ApiRequest {

    NotificationsRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected com.sylario.objects.Notification[] parseValue(JSONObject json) {
        com.sylario.objects.Notification[] notifications = null;

        try {
            notifications = com.sylario.objects.Notification.parseArray(json.getJSONArray("notifications"));

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return notifications;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
