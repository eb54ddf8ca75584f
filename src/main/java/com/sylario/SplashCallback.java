package com.sylario;

import com.brirenex.cavagrande.core.DialogListener;

/**
 * Confirming requests login; cancelling only returns false.
 */
class SplashCallback implements DialogListener
{	
	final ShowLoadingRunnable runnable;
	
	SplashCallback(ShowLoadingRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public boolean onCancel() { return false; }

	@Override
	public void onConfirm() { 
		SplashActivity.requestLogin();
	}
}
