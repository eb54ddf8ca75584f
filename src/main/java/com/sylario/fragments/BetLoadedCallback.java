/*
 * Merges a freshly loaded bet into the one BetFragment already shows, then hands it to
 * fragment.onResult. Counters, state and like status are copied over and the bet's own single bets
 * are refreshed.
 */
package com.sylario.fragments;

import com.sylario.ItemCallback;
import com.sylario.objects.Bet;

class BetLoadedCallback implements ItemCallback {
	final BetFragment fragment;

	BetLoadedCallback(BetFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onItemLoaded(Bet item) {
		fragment.bet.lastUpdate = item.lastUpdate;
		fragment.bet.state = item.state;
		fragment.bet.likeCount = item.likeCount;
		fragment.bet.commentCount = item.commentCount;
		fragment.bet.copyCount = item.copyCount;
		fragment.bet.liked = item.liked;

		// Single bets are matched by id. A local entry with no match keeps its old data, and new
		// entries in the loaded bet are not added.
		for (int i = 0; i < fragment.bet.singleBets.length; i++) {
			for (int j = 0; j < item.singleBets.length; j++) {
				if (fragment.bet.singleBets[i].id == item.singleBets[j].id) {
					fragment.bet.singleBets[i] = item.singleBets[j];
					break;
				}
			}
		}

		fragment.onResult(fragment.bet);

	}
}
