/*
 * Returns the "data" boolean of a response through ApiRequest's parse hook, defaulting to false on
 * failure.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataOkParser extends ApiRequest {
    BooleanDataOkParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseData(JSONObject json) {
        try {
            return json.getBoolean("data");
        } catch (Exception e) {
            // Only the exception's localized message is logged; the stack trace is dropped.
            AppLog.error(e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseData(json);
    }
}
