/*
 * Runs after the bet list reloads following a placed bet. It shows the play layout again and
 * closes the loading dialog. It then shows a BetPlayedDialog for the new bet id, with
 * PlaceBetFinishCallback handling its buttons.
 */
package com.sylario;

import android.view.View;

import com.sylario.dialogs.BetPlayedDialog;
import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.core.DialogManager;
import com.brirenex.cavagrande.util.RequestListener;

class PlaceBetResultCallback extends RequestListener 
{
	final PlaceBetCallback parent;
	final int betId;
	
	PlaceBetResultCallback(PlaceBetCallback parent, int betId) {
		this.parent = parent;
		this.betId = betId;
	}

	@Override
	public void onSuccess(Object object) {
		onPlacedBets((SharedBet[])object);
	}
	
	public void onPlacedBets(SharedBet[] bets)
	{
		// Three parent steps lead from PlaceBetCallback through PlaceBetClickListener and
		// BetTagClickListener to the activity.
		parent.parent.parent.activity.playLay.setVisibility(View.VISIBLE);
		
		if(parent.parent.parent.activity.loadingDialog != null) {
			parent.parent.parent.activity.loadingDialog.cancel();
			parent.parent.parent.activity.loadingDialog = null;
		}
		
		DialogManager.show(new BetPlayedDialog("" + betId), true, new PlaceBetFinishCallback(this));
	}
}
