package com.sylario.fragments;

import widgets.LineSwipe;

class HideFilterUpdateListener implements com.a.a.au {

	final BetsFragment fragment;

	HideFilterUpdateListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.an animation) {
		for (int i = 0; i < fragment.getTabCount(); i++) {
			LineSwipe swipe = (LineSwipe) fragment.getListView(i).getParent();
			// Same tracking as when showing: the rounded k() value plus the panel height, so the
			// bar moves up with the panel.
			swipe.setProgressBarTop(Math.round(((Float) animation.k()).floatValue()) + fragment.filterLayout.getHeight());
		}
	}
}
