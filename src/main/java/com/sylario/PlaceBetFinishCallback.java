/*
 * Reacts to the bet-played dialog. Either button opens the partners screen for the placed bet id
 * and closes the bets activity if no bets are left.
 */
package com.sylario;

import com.brirenex.cavagrande.core.DialogListener;

class PlaceBetFinishCallback implements DialogListener
{
	final PlaceBetResultCallback parent;
	
	PlaceBetFinishCallback(PlaceBetResultCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean onCancel() { 
		Navigator.openPartners("" + parent.betId); 

		if(BetsActivity.bets.size() == 0)
			parent.parent.parent.parent.activity.finish();

		return false;
	}
	
	@Override
	public void onConfirm() 
	{
		Navigator.openPartners("" + parent.betId);

		if(BetsActivity.bets.size() == 0)
			parent.parent.parent.parent.activity.finish();
	}
}
