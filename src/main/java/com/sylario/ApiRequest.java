/*
 * Base request type for the app's mobile API. Each request's URI is Api.baseUrl plus "/mobapi/",
 * the method name and Api.langQuery, and every request starts with the os and v parameters.
 * transform turns the server's status envelope into either the JSON body or null, so subclasses
 * only supply parse, which reads the payload field they need from that body. The setters add named
 * parameters and return this, so calls can be chained before execute. withSession adds the stored
 * user_id and token.
 */
package com.sylario;

import android.app.Activity;
import android.content.SharedPreferences;

import com.brirenex.cavagrande.ServiceRequest;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public abstract class ApiRequest extends ServiceRequest
{
	/**
	 * Set to true by withSession and stays false for requests built without it.
	 */
	boolean authenticated = false;
	
	public ApiRequest(String method) {
		super(method);
	}
	
	@Override
	protected URI buildUri(String method)
	{
		// Null is returned when the joined string is not a valid URI, for example if method
		// contains a space; the error is only logged.
		URI result = null;
		try {
			result = new URI(Api.baseUrl + "/mobapi/" + method + Api.langQuery);
		} catch (URISyntaxException e) {
			AppLog.error("err: " + e.getLocalizedMessage());
		}
		return result;
	}
	
	@Override
	protected boolean shouldCache()
	{
		// caching is only enabled against the production server
		//
		return Api.useProdServer;
	}
	
	@Override
	protected void onInit()
	{
		// Added for every request, so each one carries os=android and v=10 before any setter adds
		// its own parameters.
		addParam("os", "android");
		addParam("v", "10");
	
		if(Base.sandbox)
			addParam("sandbox", "true");
		
	}
	
	@Override
	protected boolean isCached(String url, List params)
	{
		// requests with a search word or a non-zero page offset are not cached
		//
		if(Base.noCache)
			return false;
		else {
		
		// Each entry is cast to BasicNameValuePair, so params must hold only that type. With
		// start=20 the loop returns false; with start=0 and no search parameter it falls through
		// to true.
		for(Object o : params) {
			BasicNameValuePair param = (BasicNameValuePair) o;
			if(param.getName().equals("search"))
				return false;
			else if(param.getName().equals("start") && !param.getValue().equals("0"))
				return false;
		}

		return true;
		}
	}
	
	@Override
	protected JSONObject transform(JSONObject json)
	{
		try {
			if(json == null)
				return null;
				
			AppLog.info("String: " + json.toString(2));
			
			// Both status and message must be present, because a missing key throws and the catch
			// below returns null.
			int status = json.getInt("status");
			final String message = json.getString("message");

			// only status 1 yields a result; every other status ends with null
			switch(status) {
				case 0:
					AppLog.info("Error " + status + ": " + message);
					// Status 0 shows the server's message to the user as a short toast, posted to
					// the UI thread through runOnUiThread.
					Base.getActivity().runOnUiThread(new ToastRunnable(this, message));
					return null;
					
				case 1:
					// The message is copied into result_message so that ResultMessageRequest can
					// return it from parse.
					json.put("result_message", message);
					return json;
					
				case 2:
					Base.getActivity().runOnUiThread(new TermsDialogRunnable(this));
					return null;
					
				case 401:
					// A 401 starts a logout only when none is already running and the response is
					// flagged as not cached. If cavagrande_cache is absent, getBoolean throws and
					// the catch returns null without logging out.
					if(!Api.loggingOut && !json.getBoolean("cavagrande_cache")) {
						Base.getActivity().runOnUiThread(new LogoutRunnable(this));
					}
					break;
			}
		} catch(Exception ex) { 
			return null; 
		}
		return null;
	}
	
	public ApiRequest setSearch(String game, String cid, String market)
	{
		addParam("search", game);
		addParam("cid", cid);
		addParam("country", market);
		return this;
	}
	public ApiRequest setRegistration(String email, String password, String firstname, String lastname, String username)
	{
		addParam("email", email);
		addParam("password", password);
		// The same password fills both password and password2.
		addParam("password2", password);
		addParam("first_name", firstname);
		addParam("last_name", lastname);
		addParam("username", username);
		return this;
	}
	public ApiRequest setFacebookLogin(String fbid, String fbtoken)
	{
		addParam("fbid", fbid);
		addParam("fbtoken", fbtoken);
		return this;
	}
	public ApiRequest setCredentials(String email, String password)
	{
		addParam("email", email);
		addParam("password", password);
		return this;
	}
	
	
	public ApiRequest setStateOrder(String state, String order)
	{
		addParam("state", state);
		addParam("order", order);
		return this;
	}

	public ApiRequest setId(String id)
	{
		addParam("id", id);
		return this;
	}
	
	public ApiRequest withSession()
	{
		authenticated = true;
		// Reads the private "settings" preferences; a missing user_id or token is sent as an empty
		// string.
		SharedPreferences settings = Api.getContext().getSharedPreferences("settings", Activity.MODE_PRIVATE);
		addParam("user_id", settings.getString("user_id", ""));
		addParam("token", settings.getString("token", ""));
		return this;
	}

	public ApiRequest setPaging(String start, String limit) {
		addParam("start", start);
		addParam("limit", limit);
		return this;
	}
}
