/*
 * Reads the integer "count" from the reply, stores it in Api.messagesCount where badge code can
 * see it, and returns it. On any failure it logs, leaves the counter unchanged and returns null.
 */
package com.sylario;

import org.json.JSONObject;

final class MessagesCountRequest extends ApiRequest {

    MessagesCountRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected Integer parseValue(JSONObject json) {
        Integer result = null;

        try {
            Api.messagesCount = json.getInt("count");
            result = Api.messagesCount;

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return result;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
