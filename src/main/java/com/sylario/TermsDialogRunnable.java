/*
 * Keeps the ApiRequest that triggered it. Each run shows a new TermsConfirmDialog through
 * DialogManager, with a fresh TermsConfirmCallback wrapping this runnable.
 */
package com.sylario;

import com.sylario.dialogs.TermsConfirmDialog;
import com.brirenex.cavagrande.core.DialogManager;

/**
 * Posted on status 2. It shows TermsConfirmDialog and hands the confirm action to TermsConfirmCallback.
 */
class TermsDialogRunnable implements Runnable 
{
	final ApiRequest request;
	
	TermsDialogRunnable(ApiRequest request) {
		this.request = request;
	}
	
	@Override
	public void run() {
		DialogManager.show(new TermsConfirmDialog(), true, new TermsConfirmCallback(this));
	}
}
