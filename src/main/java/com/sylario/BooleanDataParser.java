/*
 * Reads the boolean under "data" for ApiRequest's parse hook and turns any read failure into
 * false.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataParser extends ApiRequest {
    BooleanDataParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseData(JSONObject json) {
        try {
            return json.getBoolean("data");
        } catch (Exception e) {
            // Logged with an "err: " prefix; the returned false matches a real false reply.
            AppLog.error("err: " + e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseData(json);
    }
}
