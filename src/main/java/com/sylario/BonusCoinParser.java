/*
 * Extracts the integer "bonus_coin" value of a response for ApiRequest's parse hook.
 */
package com.sylario;

import org.json.JSONObject;

final class BonusCoinParser extends ApiRequest {
    BonusCoinParser(String reportType) {
        super(reportType);
    }

    protected Integer parseBonusCoin(JSONObject json) {
        try {
            return json.getInt("bonus_coin");
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // Null, not zero, signals that the field was missing or not numeric.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBonusCoin(json);
    }
}
