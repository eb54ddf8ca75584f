/*
 * Handles the server's answer to cancelling a swiped-out bet. On failure it slides the card back
 * and closes the loading dialog; on success it reloads the bet list through BetsReloadedCallback.
 */
package com.sylario;

import android.view.View;

import com.brirenex.cavagrande.util.RequestListener;

class BetCancelCallback extends RequestListener 
{
	final BetSwipeOutListener parent;
	final View view;
	
	BetCancelCallback(BetSwipeOutListener parent, View v) {
		this.parent = parent;
		view = v;
	}

	@Override
	public void onSuccess(Object object) {
		onCancelResult((Boolean)object);                                                
	}
	
	public void onCancelResult(Boolean result)
	{
		// Null and false both count as failure, and translationX 0 puts the swiped view back in
		// place.
		if(result == null || !result)
		{
			view.setTranslationX(0.0f);
			
			if(parent.activity.loadingDialog != null) {
				parent.activity.loadingDialog.cancel();
				parent.activity.loadingDialog = null;
			}
			return;
		}

		Api.loadBets(new BetsReloadedCallback(this));
	}
}
