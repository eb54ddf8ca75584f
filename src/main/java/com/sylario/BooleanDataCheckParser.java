/*
 * Reads the boolean under "data" for ApiRequest's parse hook; org.json accepts a JSON boolean or
 * the strings "true"/"false" in any case.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataCheckParser extends ApiRequest {
    BooleanDataCheckParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseData(JSONObject json) {
        try {
            return json.getBoolean("data");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // Failure is reported as false, the same value callers get from a genuine false.
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseData(json);
    }
}
