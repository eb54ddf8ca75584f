/*
 * Supplies ApiRequest's parse hook with the boolean stored under "data", converted by org.json's
 * getBoolean.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataFlagParser extends ApiRequest {
    BooleanDataFlagParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseData(JSONObject json) {
        try {
            return json.getBoolean("data");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // A missing key or a value that is not a boolean becomes false after logging.
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseData(json);
    }
}
