/*
 * Handles the reply to removing a pending bet copy: true reloads the bets, while false or null
 * restores the +1 and the check that BetToggleListener took away, then refreshes the list.
 */
package com.sylario.adapter;

import com.sylario.Api;
import com.brirenex.cavagrande.util.RequestListener;

class RemoveBetCallback extends RequestListener {
    final BetToggleListener outer;

    RemoveBetCallback(BetToggleListener outer) {
        this.outer = outer;
    }

    public void onRemoveResult(Boolean result) {
        if (result != null && result.booleanValue()) {
            Api.loadBets(null);
        } else {
            outer.bet.copyCount += 1;
            outer.holder.copy2Btn.setChecked(true);
            outer.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(Object result) {
        onRemoveResult((Boolean) result);
    }
}
