package com.sylario;

import com.brirenex.cavagrande.util.JsonFields;

import org.json.JSONObject;

final class FollowListRequest extends ApiRequest {
	FollowListRequest(String method) {
		super(method);
	}
	
	/**
	 * Api.followedIds is cleared first and then refilled from "follow", so a failure part-way leaves
	 * only the ids read so far. Any failure is logged and returns an empty array.
	 */
	protected int[] parseFollow(JSONObject json)
	{
		int[] result;
		try {
			
			Api.followedIds.clear();
			int size = json.getJSONArray("follow").length();
			for(int i=0;i<size;i++){
				int value = json.getJSONArray("follow").getInt(i);	
				Api.followedIds.add(value);
			}
			
			result = JsonFields.optIntArray(json, "follow");
		} catch (Exception ex) {
			AppLog.error(ex.getLocalizedMessage());
			result = new int[]{};
		}
		return result;
	}

	@Override
	protected Object parse(JSONObject json) {
		return parseFollow(json);
	}
}
