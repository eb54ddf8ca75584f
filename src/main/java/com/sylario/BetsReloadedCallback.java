/*
 * Completes the cancel flow after the bets reload: it closes the loading dialog and leaves the
 * bets screen when no bets remain.
 */
package com.sylario;

import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.util.RequestListener;

class BetsReloadedCallback extends RequestListener 
{
	final BetCancelCallback parent;
	
	BetsReloadedCallback(BetCancelCallback parent){
		
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object object) {
		onBetsReloaded((SharedBet[])object);
	}
	
	public void onBetsReloaded(SharedBet[] bets)
	{
		if(parent.parent.activity.loadingDialog != null) {
			parent.parent.activity.loadingDialog.cancel();
			parent.parent.activity.loadingDialog = null;
		}
		
		// BetsActivity.bets is read here rather than the bets argument; an empty list finishes the
		// activity.
		if(BetsActivity.bets.size() == 0)
			parent.parent.activity.finish();
	}
}
