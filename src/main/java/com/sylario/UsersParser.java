/*
 * Parses the users array of a JSON response into CompetitionUser objects; a missing users key or a
 * parse failure is logged and yields null rather than an exception.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;

import org.json.JSONObject;

final class UsersParser extends ApiRequest {
    UsersParser(String url) {
        super(url);
    }

    protected CompetitionUser[] parseUsers(JSONObject json) {
        try {
            return CompetitionUser.parseArray(json.getJSONArray("users"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }
        return null;
    }
    @Override protected Object parse(JSONObject json) {
        return parseUsers(json);
    }
}
