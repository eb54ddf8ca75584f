package com.sylario;

import com.sylario.objects.Game;

import org.json.JSONObject;

final class GamesParser extends ApiRequest {
    GamesParser(String reportType) {
        super(reportType);
    }

    protected Game[] parseGames(JSONObject json) {
        try {
            // Failure to read or parse the "games" array is logged and returns null to the caller.
            return Game.parseArray(json.getJSONArray("games"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseGames(json);
    }
}
