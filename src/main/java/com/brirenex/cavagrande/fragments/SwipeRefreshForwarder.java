package com.brirenex.cavagrande.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Registered on SwipeRefreshLayout containers. onRefresh() triggers the owner's onRefresh.
 */
class SwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
	final SimpleListFragment owner;

	SwipeRefreshForwarder(SimpleListFragment simpleListFragment) {
		owner = simpleListFragment;
	}

	@Override
	public void onRefresh() {
		owner.onRefresh();
	}
}
