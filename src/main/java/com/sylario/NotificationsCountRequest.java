/*
 * Reads the integer "count" from the reply, stores it in Api.notificationsCount for the badges,
 * and returns it. If the key is missing or not numeric, it logs, leaves the counter unchanged and
 * returns null.
 */
package com.sylario;

import org.json.JSONObject;

final class NotificationsCountRequest extends ApiRequest {

    NotificationsCountRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected Integer parseValue(JSONObject json) {
        Integer result = null;

        try {
            Api.notificationsCount = json.getInt("count");
            result = Api.notificationsCount;

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return result;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
