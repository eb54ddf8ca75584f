/*
 * Turns a JSON response into the Integer under "betId" through ApiRequest's parse hook; a missing
 * or non-numeric field is logged and yields null.
 */
package com.sylario;

import org.json.JSONObject;

final class BetIdIntParser extends ApiRequest {
    BetIdIntParser(String reportType) {
        super(reportType);
    }

    protected Integer parseBetId(JSONObject json) {
        try {
            return json.getInt("betId");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBetId(json);
    }
}
