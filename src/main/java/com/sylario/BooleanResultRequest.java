/*
 * Request whose result is the boolean result field. A missing or unreadable field is logged and
 * returns null, so callers must handle null as well as false.
 */
package com.sylario;

import org.json.JSONObject;

final class BooleanResultRequest extends ApiRequest
{
	BooleanResultRequest(String method) {
		super(method);
	}
	
	protected Boolean parseResult(JSONObject json)
	{
		Boolean result;
		try {
			result = json.getBoolean("result");
		} catch (Exception ex) {
			AppLog.error("err: " + ex.getLocalizedMessage());
			result = null;
		}
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseResult(json);
	}
}
