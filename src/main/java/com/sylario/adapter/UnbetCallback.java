/*
 * Finishes a bet removal: a true reply resets the game's pick, redraws the list and reloads bets,
 * and any other reply flips the check box back to undo the tap.
 */
package com.sylario.adapter;

import android.widget.CheckBox;

import com.sylario.Api;
import com.brirenex.cavagrande.util.RequestListener;

class UnbetCallback extends RequestListener
{
    final QuoteClickListener listener;
    final CheckBox box;

    UnbetCallback(QuoteClickListener listener, CheckBox box)
    {
        this.listener = listener;
        this.box = box;
    }

    public void onResult(Boolean success)
    {
        if (success != null && success)
        {
            listener.item.reset();
            listener.adapter.notifyDataSetChanged();
            Api.loadBets(null);
        } else {
            box.setChecked(!box.isChecked());
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        onResult((Boolean) result);
    }
}
