/*
 * Runnable that shows a short toast with the given message, using the context from Api.getContext.
 */
package com.sylario;

import android.widget.Toast;

class ToastRunnable implements Runnable 
{
	final ApiRequest request;
	final String message;
	
	ToastRunnable(ApiRequest request, String message) {
		this.request = request;
		this.message = message;
	}
	
	@Override
	public void run() {
		Toast.makeText(Api.getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
