/*
 * Asks the user to confirm removing the shown bet with a ChoiceDialog. The removal itself starts
 * only when RemoveConfirmCallback sees the dialog confirmed.
 */
package com.sylario;

import android.view.View;

import com.sylario.dialogs.ChoiceDialog;
import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.core.DialogManager;

class RemoveClickListener implements android.view.View.OnClickListener
{
	final BetTagClickListener parent;
	final SharedBet bet;
	
	RemoveClickListener(BetTagClickListener parent, SharedBet bet) {
		this.parent = parent;
		this.bet = bet;
	}

	@Override
	public void onClick(View view) {
		DialogManager.show(new ChoiceDialog(parent.activity.getString(R.string.are_you_sure_removing_this_bet)), true, new RemoveConfirmCallback(this));
	}
}
