/*
 * Handles the reply to removing a game after its checkbox was toggled. On failure the box flip is
 * undone; on success the listener's play is reset, the list redrawn and bets reloaded.
 */
package com.sylario.adapter;

import android.widget.CheckBox;

import com.sylario.Api;
import com.brirenex.cavagrande.util.RequestListener;

class RemoveGameCallback extends RequestListener
{
	final QuotationCheckListener parent;
	final CheckBox box;
	
	RemoveGameCallback(QuotationCheckListener parent, CheckBox box)
	{
		this.parent = parent;
		this.box = box;
	}
	
	/**
	 * A null or false result undoes the toggle. Success clears the game's selection, redraws and
	 * reloads bets.
	 */
	public void onResult(Boolean success)
	{
		if (success != null && success)
		{
			parent.play.reset();
			parent.adapter.notifyDataSetChanged();
			Api.loadBets(null);
		}
		else
			box.setChecked(!box.isChecked());
	}
	
	@Override
	public void onSuccess(Object result)
	{
		// The result must be a Boolean, or the cast throws.
		this.onResult((Boolean) result);
	}
}
