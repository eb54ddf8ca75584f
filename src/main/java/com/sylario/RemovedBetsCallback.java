/*
 * Completes a successful removal after the bets reload. backLay is hidden, playLay is shown, the
 * loading dialog is closed, and the activity finishes when BetsActivity.bets is empty.
 */
package com.sylario;

import android.view.View;

import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.util.RequestListener;

class RemovedBetsCallback extends RequestListener 
{
	final RemoveResultCallback parent;
	
	RemovedBetsCallback(RemoveResultCallback parent){
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object object) {
		onRemovedBets((SharedBet[])object);
	}
	
	public void onRemovedBets(SharedBet[] bets)
	{
		// Four parent steps lead through RemoveResultCallback, RemoveConfirmCallback,
		// RemoveClickListener and BetTagClickListener to the activity.
		parent.parent.parent.parent.activity.backLay.setVisibility(View.INVISIBLE);
		parent.parent.parent.parent.activity.playLay.setVisibility(View.VISIBLE);
		
		if(parent.parent.parent.parent.activity.loadingDialog != null) {
			parent.parent.parent.parent.activity.loadingDialog.cancel();
			parent.parent.parent.parent.activity.loadingDialog = null;
		}
		
		if(BetsActivity.bets.size() == 0)
			parent.parent.parent.parent.activity.finish();
	}
}
