/*
 * Request whose result is the boolean data field of the response. A missing or non-boolean field
 * is logged and yields false, unlike NullableBooleanDataRequest.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanDataRequest extends ApiRequest
{
	BooleanDataRequest(String method) {
		super(method);
	}
	
	protected Boolean parseBoolean(JSONObject json)
	{
		Boolean result;
		try {
			result = json.getBoolean("data");
		} catch (Exception ex) {
			AppLog.error(ex.getLocalizedMessage());
			result = false;
		}
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseBoolean(json);
	}
}
