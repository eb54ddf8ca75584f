/*
 * Reads the Long under the snake-case key "bet_id" for ApiRequest's parse hook.
 */
package com.sylario;

import org.json.JSONObject;

final class BetIdParser extends ApiRequest {
    BetIdParser(String reportType) {
        super(reportType);
    }

    protected Long parseBetId(JSONObject json) {
        try {
            return json.getLong("bet_id");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // A missing or non-numeric field yields 0 here, not null.
            return 0L;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBetId(json);
    }
}
