package com.sylario;

import org.json.JSONObject;

final class SetNotificationsReadRequest extends ApiRequest {

    SetNotificationsReadRequest(String relativeUrl) {
        super(relativeUrl);
    }

    /**
     * Reads the boolean "data". On any failure it returns false, not null.
     */
    protected Boolean parseValue(JSONObject json) {
        Boolean resultOk = false;

        try {
            resultOk = json.getBoolean("data");

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return resultOk;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
