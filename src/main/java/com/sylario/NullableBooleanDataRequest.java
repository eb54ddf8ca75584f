/*
 * Reads the boolean data field like BooleanDataRequest, but a missing or unreadable field is
 * logged and gives null, so callers can tell a failure from false.
 */
package com.sylario;

import org.json.JSONObject;

final class NullableBooleanDataRequest extends ApiRequest
{
	NullableBooleanDataRequest(String method) {
		super(method);
	}

	protected Boolean parseNullableBoolean(JSONObject json)
	{
		Boolean result;
		try {
			result = json.getBoolean("data");
		} catch (Exception ex) {
			AppLog.error("err: " + ex.getLocalizedMessage());
			result = null;
		}
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseNullableBoolean(json);
	}
}
