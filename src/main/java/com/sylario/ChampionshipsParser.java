/*
 * Parses the "championships" array of a response into Team objects via Team.parseArray and returns
 * them through ApiRequest's parse hook.
 */
package com.sylario;

import com.sylario.objects.Team;

import org.json.JSONObject;

final class ChampionshipsParser extends ApiRequest {
    ChampionshipsParser(String reportType) {
        super(reportType);
    }

    protected Team[] parseChampionships(JSONObject json) {
        try {
            return Team.parseArray(json.getJSONArray("championships"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // A missing array or a conversion error is logged and yields null.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseChampionships(json);
    }
}
