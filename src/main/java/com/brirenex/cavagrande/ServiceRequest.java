package com.brirenex.cavagrande;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpMethod;
import com.brirenex.cavagrande.util.HttpRequests;
import com.brirenex.cavagrande.util.ProgressListener;
import com.brirenex.cavagrande.util.RequestListener;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The Class ServiceRequest.
 */
public abstract class ServiceRequest {
			
	/**
	 * Kept as given; buildUri turns it into the request URI.
	 */
	String url = "";

	/** The params. */
	List params = new ArrayList();

	/** The auth token. */
	private String authToken;

	/** The file name. */
	private String fileName;

	/** The form field the file is sent under. */
	private String fileFieldName;

	/** The file stream. */
	private InputStream fileStream;
	
	protected HttpMethod httpMethod = HttpMethod.POST;

	/** The cache policy. */
	protected CachePolicy cachePolicy = CachePolicy.CACHE_OR_WEB;
	
	/** The upload listener. */
	private ProgressListener uploadListener;

	/**
	 * Passed straight to HttpRequests.request; the upload path ignores it.
	 */
	boolean useSharedClient = false;

	/**
	 * Instantiates a new service request.
	 *
	 * @param url the url
	 */
	public ServiceRequest(String url) {
		this.url = url;
		// Runs inside this constructor, before subclass field initializers, so overrides must not
		// rely on subclass fields yet.
		onInit();
	}

	/**
	 * Called at the end of the constructor.
	 */
	protected void onInit() {

	}

	/**
	 * Sets the file.
	 *
	 * @param name the name
	 * @param fieldName the form field the file is sent under
	 * @param stream the stream
	 * @return this request
	 */
	public ServiceRequest setFile(String name, String fieldName, InputStream stream) {
		// Same as the four-argument form with no upload progress listener.
		return setFile(name, fieldName,
				stream, null);
	}

	/**
	 * Sets the file.
	 *
	 * @param name the name
	 * @param fieldName the form field the file is sent under
	 * @param stream the stream
	 * @param uploadListener the upload listener
	 * @return this request
	 */
	public ServiceRequest setFile(String name, String fieldName, InputStream stream, 
			ProgressListener uploadListener) {
		// A non-null stream makes fetchJson upload instead of a normal request.
		this.fileName = name;
		this.fileFieldName = fieldName;
		this.fileStream = stream;
		this.uploadListener = uploadListener;
		return this;
	}

	/**
	 * Load.
	 *
	 * @param cachePolicy the cache policy
	 * @return the object, or null on error
	 */
	public Object load(CachePolicy cachePolicy) {
		// Returns null on any exception; the error is logged only when AppContext.debugEnabled is
		// set.
		this.cachePolicy = cachePolicy;
		Object result = null;
		try {
			result = loadData(cachePolicy);
		} catch (Exception e) {
			e.printStackTrace();			
            Logger.error("err: "+e.getLocalizedMessage());
		}
		return result;
	}

	/**
	 * Builds the uri.
	 *
	 * @param url the url
	 * @return the uri
	 */
	protected abstract URI buildUri(String url);

	/**
	 * Fetch json.
	 *
	 * @param uri the uri
	 * @param cachePolicy the cache policy
	 * @return the JSON object
	 */
	protected JSONObject fetchJson(URI uri, CachePolicy cachePolicy) {

		JSONObject jObject = null;

		// The upload path ignores httpMethod, authToken, cachePolicy and shouldCache.
		if (fileStream != null) {

			jObject = HttpRequests.upload(uri, fileStream, fileName,
					fileFieldName, getParams(), uploadListener);

		} else {

			jObject = HttpRequests.request(shouldCache(), httpMethod, uri, getParams(), authToken, cachePolicy, useSharedClient);
		}
		return jObject;
	}

	/**
	 * Execute.
	 *
	 * @param policy the cache policy
	 * @param listener the listener
	 */
	public void execute(CachePolicy policy, RequestListener listener) {
		// A cached result is delivered first, on the calling thread; the web request below still
		// always runs.
		if (policy != CachePolicy.WEB_NO_CACHE && isCached(url, params)) {
			cachePolicy = CachePolicy.CACHE;
			Object result = load(cachePolicy);
			if (listener != null) {
				listener.setCachePolicy(cachePolicy);
				// The listener gets the CACHE policy even when the cached load returned null.
				if (result != null) {
					listener.onSuccess(result);
				}
			}
		}
		// Every policy other than WEB_NO_CACHE becomes WEB for the background request.
		cachePolicy = policy == CachePolicy.WEB_NO_CACHE ? 
				CachePolicy.WEB_NO_CACHE : CachePolicy.WEB;
		HttpRequests.execute(listener, 
				new RequestWorker(this), cachePolicy);
	}

	/**
	 * Execute.
	 *
	 * @param listener the listener
	 */
	public void execute(RequestListener listener) {
		// Default: cached result first if any, then the web.
		execute(CachePolicy.CACHE_AND_WEB, listener);
	}

	/**
	 * Checks if is cached.
	 *
	 * @param url the url
	 * @param params the params
	 * @return true, if is cached
	 */
	protected abstract boolean isCached(String url, List<BasicNameValuePair> params);

	/**
	 * Load data.
	 *
	 * @param cachePolicy the cache policy
	 * @return the object
	 */
	public Object loadData(CachePolicy cachePolicy) {
		// Without a cached copy, CACHE_AND_WEB and CACHE_OR_WEB fall back to WEB_NO_CACHE; CACHE
		// and WEB pass through.
		boolean isCached = isCached(url, params);
		if (!isCached && (cachePolicy == CachePolicy.CACHE_AND_WEB
				|| cachePolicy == CachePolicy.CACHE_OR_WEB)) {
			cachePolicy = CachePolicy.WEB_NO_CACHE;
		}
		this.cachePolicy = cachePolicy;
		// Order is fetch, then transform, then parse; exceptions propagate here, unlike in load.
		return parse(transform(fetchJson(
				buildUri(url), cachePolicy
				)));
	}

	/**
	 * Parses the response.
	 *
	 * @param response the response
	 * @return the object
	 */
	protected abstract Object parse(JSONObject response);

	/**
	 * Should cache.
	 *
	 * @return true, if successful
	 */
	protected abstract boolean shouldCache();

	/**
	 * Transform.
	 *
	 * @param response the response
	 * @return the JSON object
	 */
	protected abstract JSONObject transform(JSONObject response);

	/**
	 * Gets the params.
	 *
	 * @return the params
	 */
	public List getParams() {
		// Returns the live list, so changes to it change the request.
		return this.params;
	}

	/**
	 * Adds the param.
	 *
	 * @param key the key
	 * @param val the val
	 * @return this request
	 */
	public ServiceRequest addParam(String key, String val) {
		// Duplicate keys are kept and sent in the order added.
		this.params.add(new BasicNameValuePair(
				key, val));
		return this;
	}

	/**
	 * Load from web.
	 *
	 * @return the object
	 */
	public Object loadFromWeb() {
		return loadData(
				CachePolicy.WEB_NO_CACHE
				);
	}

}
