/*
 * Reports success for any reply that arrives as a JSON object: parse returns true for a non-null
 * object and false for null, and reads no field.
 */
package com.sylario;

import org.json.JSONObject;

final class AutoShareRequest extends ApiRequest {

    AutoShareRequest(String relativeUrl) {
        super(relativeUrl);
    }

    protected Boolean parseValue(JSONObject json) {
        Boolean resultOk = null;

        try {
            resultOk = json != null;

        } catch (Exception e) {
            AppLog.error(e.getLocalizedMessage());
        }

        return resultOk;
    }

    @Override
    protected Object parse(JSONObject json) {
        return parseValue(json);
    }
}
