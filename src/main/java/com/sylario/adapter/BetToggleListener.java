package com.sylario.adapter;

import android.view.View;

import com.sylario.Api;
import com.sylario.BetsActivity;
import com.sylario.objects.Bet;
import com.brirenex.cavagrande.util.CachePolicy;

/**
 * Copy toggle: taps on known bets are ignored. A first tap copies and marks the bet pending; a tap
 * on a pending bet removes it and marks it placed. Counts and toggle change before the reply, and
 * the callbacks undo them on failure.
 */
class BetToggleListener implements View.OnClickListener {

    final BetListAdapter adapter;
    final Bet bet;
    final BetViewHolder holder;

    BetToggleListener(BetListAdapter adapter, Bet bet, BetViewHolder holder) {
        this.adapter = adapter;
        this.bet = bet;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // This lock only serializes clicks on this listener instance.
        synchronized (this) {
            if (BetsActivity.isKnown(bet.id)) {
                return;
            }
            if (!BetsActivity.isPending(bet.id)) {
                bet.copyCount += 1;
                holder.toggle.setChecked(true);
                BetsActivity.addPendingId(bet.id);
                adapter.notifyDataSetChanged();
                Api.copyBetRequest().create().addParam("betId", bet.id + "").execute(CachePolicy.WEB_NO_CACHE, new CopyBetCallback(this));
            } else {
                bet.copyCount -= 1;
                holder.toggle.setChecked(false);
                BetsActivity.addPlacedId(bet.id);
                adapter.notifyDataSetChanged();
                Api.removePendingBetRequest().create().addParam("betId", bet.id + "").execute(CachePolicy.WEB_NO_CACHE, new RemoveBetCallback(this));
            }
        }
    }
}
