package com.brirenex.cavagrande.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Registered on LineSwipe containers. onRefresh() triggers the owner's onRefresh.
 */
class LineSwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
	final SimpleListFragment owner;

	LineSwipeRefreshForwarder(SimpleListFragment simpleListFragment) {
		owner = simpleListFragment;
	}

	@Override
	public void onRefresh() {
		owner.onRefresh();
	}
}
