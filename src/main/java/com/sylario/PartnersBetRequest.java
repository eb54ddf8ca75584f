/*
 * Builds a Bookmaker array from the reply's "partners" array through Bookmaker.parseArray. A
 * missing key, a null reply or a parse error is logged, and null is returned in place of the
 * array.
 */
package com.sylario;

import org.json.JSONObject;

final class PartnersBetRequest extends ApiRequest {

    PartnersBetRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected com.sylario.objects.Bookmaker[] parseValue(JSONObject json) {
        com.sylario.objects.Bookmaker[] bookmakers = null;

        try {
            bookmakers = com.sylario.objects.Bookmaker.parseArray(json.getJSONArray("partners"));

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return bookmakers;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
