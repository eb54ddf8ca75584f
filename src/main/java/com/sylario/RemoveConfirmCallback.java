/*
 * On confirmation, hides the details panel, shows a please-wait dialog the user cannot dismiss,
 * runs the card back and sends an uncached, session-authenticated removePendingBet request.
 * Cancelling the dialog does nothing.
 */
package com.sylario;

import android.app.AlertDialog;

import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.core.DialogListener;

class RemoveConfirmCallback implements DialogListener
{
	final RemoveClickListener parent;
	
	RemoveConfirmCallback(RemoveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onCancel() {
		return false;
	}

	@Override
	public void onConfirm()
	{
		// backLay is taken out of activityLay here, and RemoveResultCallback adds it back if the
		// removal fails.
		parent.parent.activity.activityLay.removeView(parent.parent.activity.backLay);
		
		parent.parent.activity.loadingDialog = new AlertDialog.Builder(parent.parent.activity).setCancelable(false).setMessage(R.string.please_wait).create();
		parent.parent.activity.loadingDialog.show();
		
		parent.parent.activity.animateBack();
		// A bet without an original sends betId 0, as in BetSwipeOutListener.
		Api.removePendingBetRequest().withSession().addParam("betId", "" + (parent.bet.hasOriginal() ? parent.bet.id : 0)).execute(CachePolicy.WEB_NO_CACHE, new RemoveResultCallback(this));
	}
}
