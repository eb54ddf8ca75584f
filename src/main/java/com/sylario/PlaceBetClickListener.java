/*
 * Places the shown bet. It removes the details panel, shows a please-wait dialog the user cannot
 * dismiss, hides the keyboard and runs the card back. It then sends an uncached playPendingBet
 * request, with the session, the bet id and the typed cost, to PlaceBetCallback.
 */
package com.sylario;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.utils.NumberUtils;

class PlaceBetClickListener implements android.view.View.OnClickListener
{
	final BetTagClickListener parent;
	final SharedBet bet;
	
	PlaceBetClickListener(BetTagClickListener parent, SharedBet bet) {
		this.parent = parent;
		this.bet = bet;
	}

	@Override
	public void onClick(View view)
	{
		parent.activity.activityLay.removeView(parent.activity.backLay);
		
		parent.activity.loadingDialog = new AlertDialog.Builder(parent.activity).setCancelable(false).setMessage(R.string.please_wait).create();
		parent.activity.loadingDialog.show();

		if(parent.activity.coinsTxt != null)
			((InputMethodManager)parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(parent.activity.coinsTxt.getWindowToken(), 0);

		parent.activity.animateBack();
		// A bet without an original is sent with betId 0, and the cost is the parsed coinsTxt
		// value.
		Api.playPendingBetRequest().withSession().addParam("betId", "" + (bet.hasOriginal() ? bet.id : 0)).addParam("cost", "" + NumberUtils.parse(parent.activity.coinsTxt.getText().toString())).execute(CachePolicy.WEB_NO_CACHE, new PlaceBetCallback(this));
	}
}
