package com.brirenex.cavagrande.fragments;

import android.support.v4.widget.bn;

/**
 * Registered on LineSwipe containers. a() triggers the owner's onRefresh.
 */
class LineSwipeRefreshForwarder implements bn {
	final SimpleListFragment owner;

	LineSwipeRefreshForwarder(SimpleListFragment simpleListFragment) {
		owner = simpleListFragment;
	}

	@Override
	public void a() {
		owner.onRefresh();
	}
}
