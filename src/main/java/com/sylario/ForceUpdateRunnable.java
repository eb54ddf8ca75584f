package com.sylario;

/**
 * Posted on status 401 to log the user out.
 */
class ForceUpdateRunnable implements Runnable 
{
	final ApiRequest request;
	
	ForceUpdateRunnable(ApiRequest request) {
		this.request = request;
	}
	
	@Override
	public void run() {
		Navigator.logout();		
	}
}
