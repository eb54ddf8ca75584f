/*
 * Hands ApiRequest's parse hook the "data" boolean of a response, as read by org.json's
 * getBoolean.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataStatusParser extends ApiRequest {
    BooleanDataStatusParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseData(JSONObject json) {
        try {
            return json.getBoolean("data");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // Missing or non-boolean "data" is logged and answered with false, never null.
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseData(json);
    }
}
