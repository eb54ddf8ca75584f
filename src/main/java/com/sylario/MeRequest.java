/*
 * Builds a CompetitionUser from the reply's nested "user" object. A missing key, a null reply or a
 * constructor failure is logged with an "err: " prefix, and parse returns null.
 */
package com.sylario;

import org.json.JSONObject;

final class MeRequest extends ApiRequest {

    MeRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected com.sylario.objects.CompetitionUser parseValue(JSONObject json) {
        com.sylario.objects.CompetitionUser user = null;

        try {
            user = new com.sylario.objects.CompetitionUser(json.getJSONObject("user"));

        } catch (Exception e) {
            AppLog.error("err: " + e.getLocalizedMessage());
        }

        return user;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
