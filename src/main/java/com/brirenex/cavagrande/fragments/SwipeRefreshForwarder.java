package com.brirenex.cavagrande.fragments;

import android.support.v4.widget.bn;

/**
 * Registered on bh containers. a() triggers the owner's onRefresh.
 */
class SwipeRefreshForwarder implements bn {
	final SimpleListFragment owner;

	SwipeRefreshForwarder(SimpleListFragment simpleListFragment) {
		owner = simpleListFragment;
	}

	@Override
	public void a() {
		owner.onRefresh();
	}
}
