/*
 * Wraps the nested "user" object of a response in a CompetitionUser and returns it through
 * ApiRequest's parse hook.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;

import org.json.JSONObject;

final class UserParser2 extends ApiRequest {
    UserParser2(String reportType) {
        super(reportType);
    }

    protected CompetitionUser parseUser(JSONObject json) {
        try {
            return new CompetitionUser(json.getJSONObject("user"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // A missing "user" object or a constructor failure is logged and gives null.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseUser(json);
    }
}
