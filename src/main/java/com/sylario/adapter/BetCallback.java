/*
 * Finishes a bet request started by QuoteClickListener: a true reply stores the tapped option on
 * the game, redraws the list and reloads bets, while a null or false reply flips the check box
 * back to undo the tap.
 */
package com.sylario.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.sylario.Api;
import com.brirenex.cavagrande.util.RequestListener;

class BetCallback extends RequestListener {
    final QuoteClickListener listener;
    final View view;
    final CheckBox box;

    BetCallback(QuoteClickListener listener, View view, CheckBox box){
        this.listener = listener;
        this.view = view;
        this.box = box;
    }

    public void onResult(Boolean success)
    {
        if (success != null && success)
        {
            listener.item.applySelection((String) view.getTag());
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
