package com.brirenex.cavagrande;

import com.brirenex.cavagrande.util.BackgroundRequest;

/**
 * Loads the data of a service request in the background.
 */
class RequestWorker extends BackgroundRequest {

	/** The request. */
	final ServiceRequest request;

	/**
	 * Instantiates a new request worker.
	 *
	 * @param request the request
	 */
	RequestWorker(ServiceRequest request) {
		super();
		this.request = request;
	}

	/* (non-Javadoc)
	 * @see com.brirenex.cavagrande.util.BackgroundRequest#load()
	 */
	@Override
	public Object load() {
		// Calls loadData rather than load, so exceptions are not caught here and reach the caller.
		return request.loadData(cachePolicy);
	}
}
