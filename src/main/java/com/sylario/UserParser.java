package com.sylario;

import com.sylario.objects.CompetitionUser;

import org.json.JSONObject;

final class UserParser extends ApiRequest {
	
	UserParser(String host) {
		super(host);
	}
	
	/**
	 * Returns null when the "user" object is missing or CompetitionUser rejects it. The cause is only logged.
	 */
	protected CompetitionUser parseUser(JSONObject json) {
		CompetitionUser u = null;
		
		try {
			u = new CompetitionUser(json.getJSONObject("user"));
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
