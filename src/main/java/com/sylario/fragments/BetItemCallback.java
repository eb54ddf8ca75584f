package com.sylario.fragments;

import com.sylario.ItemCallback;
import com.sylario.objects.Bet;

/**
 * Applies a bet update to the list row stored under the key's tab and position.
 */
class BetItemCallback implements ItemCallback {
	final UserBetsFragment fragment;
	final ItemKey itemKey;

	BetItemCallback(UserBetsFragment fragment, ItemKey itemKey) {
		this.fragment = fragment;
		this.itemKey = itemKey;
	}

	@Override
	public void onItemLoaded(Bet item) {
		// The row is found by position, not id. A list reloaded or paged since the key was made may
		// hold no row or another bet there, and then the update is dropped.
		if (itemKey.position >= fragment.adapters.get(itemKey.tab).getCount())
			return;
		Bet b = (Bet) fragment.adapters.get(itemKey.tab).getItem(itemKey.position);
		if (b.id != item.id)
			return;

		b.lastUpdate = item.lastUpdate;
		b.state = item.state;
		b.likeCount = item.likeCount;
		b.commentCount = item.commentCount;
		b.copyCount = item.copyCount;
		b.liked = item.liked;

		// Single bets are matched by id. Unmatched ones keep their old data.
		for (int i = 0; i < b.singleBets.length; i++) {
			for (int j = 0; j < item.singleBets.length; j++) {
				if (b.singleBets[i].id == item.singleBets[j].id) {
					b.singleBets[i] = item.singleBets[j];
					break;
				}
			}
		}

		fragment.adapters.get(itemKey.tab).notifyDataSetChanged();
	}
}
