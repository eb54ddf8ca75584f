/*
 * Runs once after the shared filter header is first laid out. It pads each tab's list header by
 * the panel height plus 8 dp so rows start below the panel, and puts each tab's progress bar at
 * the panel's bottom edge.
 */
package com.sylario.fragments;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylario.R;
import com.brirenex.cavagrande.util.DeviceUtils;

import widgets.LineSwipe;

class FilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BetsFragment fragment;

	FilterLayoutListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		for (int i = 0; i < fragment.getTabCount(); i++) {
			// Header
			View upLay = fragment.headerViews[i].findViewById(R.id.android2schifo);
			// For example, a 120 px panel and 8 dp equal to 16 px give 136 px of top padding.
			int pad = Math.round(fragment.filterLayout.getHeight() + DeviceUtils.dpToPx(8f, fragment.activity));
			upLay.setPadding(0, pad, 0, 0);
			fragment.headerViews[i].requestLayout();

			// Progress bar pos
			LineSwipe swipe = (LineSwipe) fragment.getListView(i).getParent();
			swipe.setProgressBarTop(fragment.filterLayout.getHeight());
		}

		// Removed after the first pass so the padding is set once; the older method name is used
		// below API 16.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			fragment.filterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			fragment.filterLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}
}
