/*
 * Handles the server reply to adding a quotation. A true result applies the checkbox's tag as the
 * game selection, refreshes the quotation adapter and reloads bets through Api. A false or null
 * result flips the checkbox back to undo the user's toggle.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.sylario.Api;
import com.brirenex.cavagrande.util.RequestListener;

class AddQuotationCallback extends RequestListener
{
	final QuotationCheckListener parent;
	final View view;
	final CheckBox box;
	
	AddQuotationCallback(QuotationCheckListener parent, View view, CheckBox box)
	{
		this.parent = parent;
		this.view = view;
		this.box = box;
	}
	
	public void onResult(Boolean success)
	{
		if (success != null && success)
		{
			parent.play.applySelection((String) view.getTag());
			parent.adapter.notifyDataSetChanged();
			Api.loadBets(null);
		}
		else
			box.setChecked(!box.isChecked());
	}
	
	@Override
	public void onSuccess(Object result)
	{
		this.onResult((Boolean) result);
	}
}
