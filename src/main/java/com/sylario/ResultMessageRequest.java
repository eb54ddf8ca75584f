/*
 * Request whose result is the result_message string that ApiRequest.transform copies from message
 * on status 1; a missing field yields null without logging.
 */
package com.sylario;

import org.json.JSONObject;

final class ResultMessageRequest extends ApiRequest {

	ResultMessageRequest(String method) {
		super(method);
	}
	protected String parseResultMessage(JSONObject json)
	{
		String result = null;
		try {
			result = json.getString("result_message");
		} catch (Exception ex) { 
		}
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseResultMessage(json);
	}
}
