/*
 * Handles a bet card swiped off the BetsActivity stack: it shows a blocking wait dialog and asks
 * the server to remove the pending bet, handing this listener and the swiped view to
 * BetCancelCallback for the reply.
 */
package com.sylario;

import android.app.AlertDialog;
import android.view.View;

import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.util.CachePolicy;

import widgets.OnViewOutListener;

class BetSwipeOutListener implements OnViewOutListener
{
	/**
	 * Kept so that BetCancelCallback, which gets this listener, can reach the slip and its
	 * loadingDialog.
	 */
	final BetsActivity activity;
	
	BetSwipeOutListener(BetsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewOut(final View view, int index)
	{
		// The entry at index must be a BetCardRenderer, or the cast throws.
		final SharedBet bet = ((BetCardRenderer)BetsActivity.bets.get(index)).bet;

		// This non-cancelable dialog blocks input until BetCancelCallback or BetsReloadedCallback
		// closes it.
		activity.loadingDialog = new AlertDialog.Builder(activity).setCancelable(false).setMessage(R.string.please_wait).create();
		activity.loadingDialog.show();

		// A bet without an original is sent with betId 0.
		Api.removePendingBetRequest().withSession().addParam("betId", "" + (bet.hasOriginal() ? bet.id : 0)).execute(CachePolicy.WEB_NO_CACHE, new BetCancelCallback(this, view));		
	}
}
