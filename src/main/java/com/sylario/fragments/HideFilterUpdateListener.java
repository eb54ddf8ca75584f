package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import widgets.LineSwipe;

class HideFilterUpdateListener implements AnimatorUpdateListener {

	final BetsFragment fragment;

	HideFilterUpdateListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		for (int i = 0; i < fragment.getTabCount(); i++) {
			LineSwipe swipe = (LineSwipe) fragment.getListView(i).getParent();
			// Same tracking as when showing: the rounded animated value plus the panel height, so the
			// bar moves up with the panel.
			swipe.setProgressBarTop(Math.round(((Float) animation.getAnimatedValue()).floatValue()) + fragment.filterLayout.getHeight());
		}
	}
}
