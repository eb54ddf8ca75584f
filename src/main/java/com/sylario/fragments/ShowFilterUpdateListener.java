package com.sylario.fragments;

import widgets.LineSwipe;

class ShowFilterUpdateListener implements com.a.a.au {

	final BetsFragment fragment;

	ShowFilterUpdateListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.an animation) {
		for (int i = 0; i < fragment.getTabCount(); i++) {
			LineSwipe swipe = (LineSwipe) fragment.getListView(i).getParent();
			// Keeps the progress bar under the moving panel: the rounded k() value plus the panel
			// height. For example, -60.4 with height 120 gives 60.
			swipe.setProgressBarTop(Math.round(((Float) animation.k()).floatValue()) + fragment.filterLayout.getHeight());
		}
	}
}
