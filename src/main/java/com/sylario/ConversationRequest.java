/*
 * Turns the whole reply object into one SingleMessage; if the constructor throws, the error is
 * logged and parse returns null, so callers must handle a missing conversation.
 */
package com.sylario;

import org.json.JSONObject;

final class ConversationRequest extends ApiRequest {

    ConversationRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected com.sylario.objects.SingleMessage parseValue(JSONObject json) {
        com.sylario.objects.SingleMessage message = null;

        try {
            message = new com.sylario.objects.SingleMessage(json);

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return message;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
