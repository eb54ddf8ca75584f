/*
 * Handles the server's answer to a bet removal. Null or false restores backLay and closes the
 * loading dialog, while true reloads the bets and passes them to RemovedBetsCallback.
 */
package com.sylario;

import com.brirenex.cavagrande.util.RequestListener;

class RemoveResultCallback extends RequestListener 
{
	final RemoveConfirmCallback parent;
	
	RemoveResultCallback(RemoveConfirmCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object object) {
		onRemoveResult((Boolean)object);                                                
	}
	
	public void onRemoveResult(Boolean result)
	{
		if(result == null || !result) {
			parent.parent.parent.activity.activityLay.addView(parent.parent.parent.activity.backLay);

			if(parent.parent.parent.activity.loadingDialog != null) {
				parent.parent.parent.activity.loadingDialog.cancel();
				parent.parent.parent.activity.loadingDialog = null;
			}
		} else
			Api.loadBets(new RemovedBetsCallback(this));
	}
}
