/*
 * Reads the boolean under "data" for ApiRequest's parse hook, accepting a JSON boolean or a
 * "true"/"false" string.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataErrorParser extends ApiRequest {
    BooleanDataErrorParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseData(JSONObject json) {
        try {
            return json.getBoolean("data");
        } catch (Exception e) {
            // The log line carries an "err: " prefix, and the caller then receives false.
            AppLog.error("err: " + e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseData(json);
    }
}
