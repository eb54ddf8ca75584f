/*
 * Builds a SharedBet array from the response's "bets" array for ApiRequest's parse hook, leaving
 * element conversion to SharedBet.parseArray.
 */
package com.sylario;

import com.sylario.objects.SharedBet;

import org.json.JSONObject;

final class BetOddsListParser extends ApiRequest {
    BetOddsListParser(String reportType) {
        super(reportType);
    }

    protected SharedBet[] parseBets(JSONObject json) {
        try {
            return SharedBet.parseArray(json.getJSONArray("bets"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // Any failure, including a missing "bets" key, is logged and gives null.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBets(json);
    }
}
