package com.sylario;

import android.view.View;

import com.brirenex.cavagrande.util.RequestListener;

class GameStartCallback extends RequestListener 
{
	final GameClickListener parent;
	
	GameStartCallback(GameClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object object) {
		onStartResult((Boolean)object);                                                
	}
	
	public void onStartResult(Boolean result)
	{
		// On success the bets reload with no callback, so loadingLayout stays hidden.
		if (result == null || !result) 
			parent.holder.loadingLayout.setVisibility(View.VISIBLE);
		else
			Api.loadBets(null);
	}
}
