package com.sylario.adapter;

import android.view.View;

import com.sylario.Api;
import com.sylario.objects.Bet;
import com.brirenex.cavagrande.util.CachePolicy;

class BetFollowListener implements View.OnClickListener {
    final BetListAdapter adapter;
    final Bet bet;

    BetFollowListener(BetListAdapter adapter, Bet bet) {
        this.adapter = adapter;
        this.bet = bet;
    }

    @Override
    public void onClick(View view) {
        // Optimistic update: the count and the flag change together, e.g. 5 liked becomes 4 not
        // liked. BetFollowCallback undoes the same flip on failure.
        bet.likeCount += (bet.liked ? -1 : 1);
        bet.liked = bet.liked ? false : true;
        adapter.notifyDataSetChanged();
        Api.likeBetRequest().create().addParam("betId", bet.id + "").execute(CachePolicy.WEB_NO_CACHE, new BetFollowCallback(this));
    }
}
