/*
 * Wraps the nested "bet" object of a response in a Bet for ApiRequest's parse hook.
 */
package com.sylario;

import com.sylario.objects.Bet;

import org.json.JSONObject;

final class BetParser extends ApiRequest {
    BetParser(String reportType) {
        super(reportType);
    }

    protected Bet parseBet(JSONObject json) {
        try {
            return new Bet(json.getJSONObject("bet"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // A missing or non-object "bet" value, or a Bet constructor failure, ends here as
            // null.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseBet(json);
    }
}
