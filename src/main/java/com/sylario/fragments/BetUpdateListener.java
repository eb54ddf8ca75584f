/*
 * Merges a freshly loaded bet into the bet shown at a remembered tab and position of a
 * UserBetsFragment. It does so only while that row still holds a bet with the same id. Status
 * fields and counters are copied onto the existing object, and then the tab's adapter is notified
 * so it redraws.
 */
package com.sylario.fragments;

import com.sylario.ItemCallback;
import com.sylario.objects.Bet;

class BetUpdateListener implements ItemCallback {
    final UserBetsFragment fragment;
    final ItemKey key;

    BetUpdateListener(UserBetsFragment subject, ItemKey itemKey) {

        fragment = subject;
        key = itemKey;
    }

    @Override
    public void onItemLoaded(Bet item) {
        // update bet, unless the list was reloaded or paged since and holds no row or another bet
        // at the key's position
        if (key.position >= fragment.adapters.get(key.tab).getCount())
            return;
        Bet existing = (Bet) fragment.adapters.get(key.tab).getItem(key.position);
        if (existing.id != item.id)
            return;

        existing.lastUpdate = item.lastUpdate;
        existing.state = item.state;
        existing.likeCount = item.likeCount;
        existing.commentCount = item.commentCount;
        existing.copyCount = item.copyCount;
        existing.liked = item.liked;

        //copy singlebets
        for (int i = 0; i < existing.singleBets.length; i++) {
            // Single bets are matched by id, so new ones absent from the existing array are not
            // added, and old ones with no match stay as they were.
            for (int j = 0; j < item.singleBets.length; j++) {
                if (existing.singleBets[i].id == item.singleBets[j].id) {
                    existing.singleBets[i] = item.singleBets[j];
                    break;
                }
            }
        }

        // notify dataset changed
        fragment.adapters.get(key.tab).notifyDataSetChanged();
    }
}
