package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import widgets.LineSwipe;

class ShowFilterUpdateListener implements AnimatorUpdateListener {

	final BetsFragment fragment;

	ShowFilterUpdateListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		for (int i = 0; i < fragment.getTabCount(); i++) {
			LineSwipe swipe = (LineSwipe) fragment.getListView(i).getParent();
			// Keeps the progress bar under the moving panel: the rounded animated value plus the panel
			// height. For example, -60.4 with height 120 gives 60.
			swipe.setProgressBarTop(Math.round(((Float) animation.getAnimatedValue()).floatValue()) + fragment.filterLayout.getHeight());
		}
	}
}
