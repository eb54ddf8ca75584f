/*
 * Wraps Navigator.logout as a Runnable and keeps the ApiRequest it was created for.
 */
package com.sylario;

/**
 * Posted on status 401 to log the user out.
 */
class LogoutRunnable implements Runnable 
{
	final ApiRequest request;
	
	LogoutRunnable(ApiRequest request) {
		this.request = request;
	}
	
	@Override
	public void run() {
		Navigator.logout();		
	}
}
