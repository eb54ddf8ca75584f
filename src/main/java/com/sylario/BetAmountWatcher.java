/*
 * Recomputes the possible win whenever the coin amount changes: the typed amount is parsed,
 * multiplied by the bet's quotation and written to winTxt.
 */
package com.sylario;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylario.objects.SharedBet;
import com.brirenex.cavagrande.utils.NumberUtils;

class BetAmountWatcher implements TextWatcher 
{	
	final BetTagClickListener parent;
	final SharedBet bet;
	
	BetAmountWatcher(BetTagClickListener parent, SharedBet bet) {
		this.parent = parent;
		this.bet = bet;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		// The whole coinsTxt text is read again instead of using editable; for example, 50 coins
		// at a quotation of 2.5 gives 125.
		double gain = NumberUtils.parse(parent.activity.coinsTxt.getText().toString()) * bet.quotation;
		parent.activity.winTxt.setText(NumberUtils.format(gain));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
