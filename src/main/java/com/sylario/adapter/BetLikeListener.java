/*
 * Flips a bet's like state locally and redraws the adapter first. It then sends the like request
 * with the session and no cache, and BetLikeCallback receives the Boolean reply.
 */
package com.sylario.adapter;

import android.view.View;

import com.sylario.Api;
import com.sylario.objects.Bet;
import com.brirenex.cavagrande.util.CachePolicy;

class BetLikeListener implements View.OnClickListener {
    final BetListAdapter adapter;
    final Bet bet;

    BetLikeListener(BetListAdapter adapter, Bet bet) {
        this.adapter = adapter;
        this.bet = bet;
    }

    @Override
    public void onClick(View view) {
        // Optimistic update: the count and the flag change together, e.g. 5 liked becomes 4 not
        // liked. BetLikeCallback undoes the same flip on failure.
        bet.likeCount += (bet.liked ? -1 : 1);
        bet.liked = !bet.liked;
        adapter.notifyDataSetChanged();
        // The request carries only the bet id and the session, not the new liked flag.
        Api.likeBetRequest().withSession().addParam("betId", bet.id + "").execute(CachePolicy.WEB_NO_CACHE, new BetLikeCallback(this));
    }
}
