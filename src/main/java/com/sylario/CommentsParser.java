/*
 * Parses the "comments" array of a response into Comment objects via Comment.parseArray and
 * returns them through ApiRequest's parse hook.
 */
package com.sylario;

import com.sylario.objects.Comment;

import org.json.JSONObject;

final class CommentsParser extends ApiRequest {
    CommentsParser(String reportType) {
        super(reportType);
    }

    protected Comment[] parseComments(JSONObject json) {
        try {
            return Comment.parseArray(json.getJSONArray("comments"));
        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
            // Lookup or conversion errors are logged and produce null, not an empty array.
            return null;
        }
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseComments(json);
    }

}
