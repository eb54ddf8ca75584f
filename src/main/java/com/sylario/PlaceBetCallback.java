/*
 * Handles the server's answer to placing a bet. A null bet id means failure: backLay is added back
 * and the loading dialog is closed. Otherwise the stake is taken from the current user's coins,
 * the field is cleared and the bets are reloaded, with PlaceBetResultCallback carrying the new id.
 */
package com.sylario;

import com.brirenex.cavagrande.utils.NumberUtils;
import com.brirenex.cavagrande.util.RequestListener;

import org.json.JSONObject;

class PlaceBetCallback extends RequestListener 
{
	final PlaceBetClickListener parent;
	
	PlaceBetCallback(PlaceBetClickListener parent){
		this.parent = parent;
	}

	@Override
	public void onSuccess(Object object) {
		onPlaceResult((Integer)object);                                                
	}
	
	public void onPlaceResult(Integer result)
	{
		if(result == null) {
			parent.parent.activity.activityLay.addView(parent.parent.activity.backLay);

			if(parent.parent.activity.loadingDialog != null) {
				parent.parent.activity.loadingDialog.cancel();
				parent.parent.activity.loadingDialog = null;
			}
		} else
		{
			// The stake is parsed again from coinsTxt; for example, 1000 coins minus a typed 50
			// leaves 950.
			Api.currentUser.coin -= NumberUtils.parse(parent.parent.activity.coinsTxt.getText().toString());
			
			if(parent.parent.activity.coinsTxt != null) 
				parent.parent.activity.coinsTxt.setText("");

			final int betId = result;
			
			Base.mixpanel.a("click play now button", new JSONObject());
			
			Api.loadBets(new PlaceBetResultCallback(this, betId));
		}
	}
}
