/*
 * Builds a Message array from the reply's "messages" array through Message.parseArray. When the
 * key is absent or parsing throws, the error is logged and null is returned, not an empty array.
 */
package com.sylario;

import org.json.JSONObject;

final class MessagesRequest extends ApiRequest {

    MessagesRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected com.sylario.objects.Message[] parseValue(JSONObject json) {
        com.sylario.objects.Message[] messages = null;

        try {
            messages = com.sylario.objects.Message.parseArray(json.getJSONArray("messages"));

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return messages;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
