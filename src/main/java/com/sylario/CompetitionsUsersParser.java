/*
 * Parses a response carrying competitions, an active competition id and users; the first two go
 * into shared static fields on Api, while the user array is what ApiRequest's parse hook returns.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;
import com.sylario.objects.Tournament;
import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONObject;

final class CompetitionsUsersParser extends ApiRequest {
    CompetitionsUsersParser(String reportType) {
        super(reportType);
    }

    protected CompetitionUser[] parseUsers(JSONObject json) {
        try {
            // Api.betsCache and Api.activeCompetitionId are set before users parse, so a bad users array still
            // leaves them updated.
            Api.betsCache = Tournament.parseArray(json.getJSONArray("competitions"));
            Api.activeCompetitionId = JsonFields.optInt(json, "active");
            // Users are returned to the caller rather than stored, unlike the two values above.
            return CompetitionUser.parseArray(json.getJSONArray("users"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseUsers(json);
    }
}
