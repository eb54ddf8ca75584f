/*
 * Runs once after the user filter layout is first laid out, placing each tab's progress bar at
 * half the panel height, then removes itself.
 */
package com.sylario.fragments;

import android.os.Build;
import android.view.ViewTreeObserver;

import widgets.LineSwipe;

class UserFilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final UserBetsFragment fragment;

	UserFilterLayoutListener(UserBetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		for (int i = 0; i < fragment.getTabCount(); i++) {
			LineSwipe swipe = (LineSwipe) fragment.getListView(i).getParent();
			// Half the panel height, matching the half-height slide used in UserBetsFragment.
			swipe.setProgressBarTop(fragment.filterLayout.getHeight() / 2);
		}

		// The newer removal method exists from API 16; older versions use the deprecated name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			fragment.filterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			fragment.filterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
