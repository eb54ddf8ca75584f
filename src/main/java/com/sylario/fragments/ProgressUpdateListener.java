/*
 * On each animation frame, moves the progress bar of every tab's LineSwipe to the rounded animated
 * value plus hideLayout's current height, e.g. 12.6 with height 80 gives 93.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import widgets.LineSwipe;

class ProgressUpdateListener implements AnimatorUpdateListener {
final PlayersFragment host;
ProgressUpdateListener(PlayersFragment host){this.host=host;}
@Override
public void onAnimationUpdate(ValueAnimator animation) {
	LineSwipe parent;
	int height=host.hideLayout.getHeight();
	for (int i=0;i<host.getTabCount();i++) {
		// Each tab's list view must sit directly inside a LineSwipe, or this cast fails.
		parent=(LineSwipe)host.getListView(i).getParent();
		parent.setProgressBarTop(Math.round((Float)(animation.getAnimatedValue()))+height);
	}
}
}
