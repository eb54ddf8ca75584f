/*
 * Handles the reply to removing a match for a GameClickListener; the Boolean result picks between
 * showing the holder's loadingLayout and reloading bets.
 */
package com.sylario;

import android.view.View;

import com.brirenex.cavagrande.util.RequestListener;

class RemoveMatchCallback extends RequestListener 
{
	final GameClickListener parent;
	
	RemoveMatchCallback(GameClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object object) {
		// The cast throws for a result that is not a Boolean; null passes through and counts as
		// failure.
		onRemoveResult((Boolean)object);                                                
	}
	
	public void onRemoveResult(Boolean result)
	{
		// On success the bets reload with no callback, so loadingLayout stays hidden.
		if (result == null || !result) 
			parent.holder.loadingLayout.setVisibility(View.VISIBLE);
		else
			Api.loadBets(null);
	}
}
