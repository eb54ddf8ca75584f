/*
 * Converts the response's "bets" array to Bet objects via Bet.parseArray for ApiRequest's parse
 * hook.
 */
package com.sylario;

import com.sylario.objects.Bet;

import org.json.JSONObject;

final class BetsListParser extends ApiRequest {
    BetsListParser(String reportType) {
        super(reportType);
    }

    protected Bet[] parseBets(JSONObject json) {
        try {
            return Bet.parseArray(json.getJSONArray("bets"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // Any exception from lookup or conversion is logged and returns null instead of a
            // partial array.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBets(json);
    }
}
