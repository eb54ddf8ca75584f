/*
 * Answers TermsConfirmDialog for the TermsDialogRunnable that passed itself in; onConfirm is the
 * only path here that leads on to log-in.
 */
package com.sylario;

import com.brirenex.cavagrande.core.DialogListener;

/**
 * Confirming requests login; cancelling only returns false.
 */
class TermsConfirmCallback implements DialogListener
{	
	final TermsDialogRunnable runnable;
	
	TermsConfirmCallback(TermsDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public boolean onCancel() { return false; }

	@Override
	public void onConfirm() { 
		SplashActivity.requestLogin();
	}
}
