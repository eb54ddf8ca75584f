/*
 * Reacts to a tap on a quotation checkbox after the box has already flipped its own checked state.
 * When offline, or when the lookup throws, it flips the box back. Otherwise a now-unchecked box
 * asks the server to remove that outcome's game, and a now-checked box asks it to copy the
 * quotation. The callbacks then settle the final state.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.sylario.Api;
import com.sylario.objects.Game;
import com.sylario.objects.Selection;
import com.brirenex.cavagrande.util.CachePolicy;
import com.brirenex.cavagrande.util.HttpRequests;

class QuotationCheckListener implements View.OnClickListener
{
	final Game play;
	final QuotationAdapter adapter;
	
	QuotationCheckListener(QuotationAdapter adapter,Game play)
	{
		this.adapter = adapter;
		this.play = play;
	}

	@Override
	public void onClick(View view)
	{
		//check click
		CheckBox checkbox = (CheckBox) view;
		//online
		if (HttpRequests.isOnline())
		{
			//get selection
			try
			{
				// The tag is the key written by QuotationAdapter. A null tag or a null outcome
				// raises an exception, which the catch below turns into flipping the box back.
				Selection quote = play.findOutcome(view.getTag().toString());
				if (!checkbox.isChecked())
				{
					long gameId = quote.gameId;
					Api.removeMatchRequest().withSession().addParam("gameId", "" + gameId).execute(CachePolicy.WEB_NO_CACHE, new RemoveGameCallback(this, checkbox));
				}
				else
				{
					long qId = quote.id;
					Api.copyMatchRequest().withSession().addParam("quotationId", "" + qId).execute(CachePolicy.WEB_NO_CACHE, new AddQuotationCallback(this, view, checkbox));
				}
			}
			catch (Exception e)
			{
				//restore
				checkbox.setChecked(!checkbox.isChecked());
			}
		}
		else//no connection
		{
			//restore
			checkbox.setChecked(!checkbox.isChecked());
		}
	}
}
