package com.sylario;

import com.sylario.dialogs.TermsConfirmDialog;
import com.brirenex.cavagrande.core.DialogManager;

/**
 * Posted on status 2. It shows TermsConfirmDialog and hands the confirm action to SplashCallback.
 */
class ShowLoadingRunnable implements Runnable 
{
	final ApiRequest request;
	
	ShowLoadingRunnable(ApiRequest request) {
		this.request = request;
	}
	
	@Override
	public void run() {
		DialogManager.show(new TermsConfirmDialog(), true, new SplashCallback(this));
	}
}
