/*
 * Request whose result is a CompetitionUser built from the user object. A missing user object or a
 * failing constructor is logged and gives null.
 */
package com.sylario;

import com.sylario.objects.CompetitionUser;

import org.json.JSONObject;

final class UserRequest extends ApiRequest
{
	UserRequest(String method) {
		super(method);
	}

	protected CompetitionUser parseUser(JSONObject json)
	{
		CompetitionUser result;
		try {
			result = new CompetitionUser(json.getJSONObject("user"));
		} catch (Exception ex) {
			AppLog.error("err: " + ex.getLocalizedMessage());
			result = null;
		}
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseUser(json);
	}
}
