package com.sylario;

import com.sylario.objects.NewsItem;
import com.sylario.objects.CompetitionUser;

import org.json.JSONObject;

final class NewsParser extends ApiRequest {
    NewsParser(String reportType) {
        super(reportType);
    }

    protected NewsItem[] parseNews(JSONObject json) {
        try {
            // Users are optional; when present they are added to Api.usersById, keyed by integer
            // user ID, before news is parsed.
            if (!json.isNull("users")) {
                for (CompetitionUser user : CompetitionUser.parseArray(json.getJSONArray("users"))) {
                    Api.usersById.append(user.userId, user);
                }
            }
            return NewsItem.parseArray(json.getJSONArray("news"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseNews(json);
    }
}
