/*
 * Reads the boolean under "result" rather than "data" for ApiRequest's parse hook.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanResultParser extends ApiRequest {
    BooleanResultParser(String reportType) {
        super(reportType);
    }

    protected Boolean parseResult(JSONObject json) {
        try {
            return json.getBoolean("result");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // When "result" is absent or not a boolean, the failure is logged and false is
            // returned.
            return false;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseResult(json);
    }
}
