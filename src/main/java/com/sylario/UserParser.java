package com.sylario;

import com.sylario.objects.User;

import org.json.JSONObject;

final class UserParser extends ApiRequest {
	
	UserParser(String host) {
		super(host);
	}
	
	/**
	 * Returns null when the "user" object is missing or User rejects it. The cause is only logged.
	 */
	protected User parseUser(JSONObject json) {
		User u = null;
		
		try {
			u = new User(json.getJSONObject("user"));
		} catch (Exception e) {
			AppLog.error("err: "+e.getLocalizedMessage());
		}
		
		return u;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseUser(json);
	}
}
