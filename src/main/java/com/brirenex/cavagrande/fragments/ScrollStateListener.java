/*
 * Stores each scroll state change (idle, touch scroll or fling) in owner.scrollState; the
 * per-frame onScroll callback stays empty because only the state is kept.
 */
package com.brirenex.cavagrande.fragments;

import android.widget.AbsListView;

/**
 * Records the list's scroll state in the owner, which checkLoadMore reads.
 */
class ScrollStateListener implements AbsListView.OnScrollListener {
	final PagedListFragment owner;

	ScrollStateListener(PagedListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		owner.scrollState = scrollState;
	}
}
