/*
 * Request whose result is the data field as a string; any failure to read it is ignored and gives
 * null.
 */
package com.sylario;

import org.json.JSONObject;

final class StringDataRequest extends ApiRequest
{
	StringDataRequest(String method) {
		super(method);
	}
	
	protected String parseString(JSONObject json)
	{
		String result = null;
		try {
			result = json.getString("data");
		} catch (Exception ex) { }
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseString(json);
	}
}
