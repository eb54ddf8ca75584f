package com.sylario.fragments;

import android.widget.FrameLayout;

class HideFilterAnimatorListener implements com.a.a.b_2 {

	final BetsFragment fragment;

	HideFilterAnimatorListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.a_2 animation) {

	}

	@Override
	public void b(com.a.a.a_2 animation) {
		FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) fragment.filterLayout.getLayoutParams();
		// Pins the panel above by its own height and detaches it. The show listener reverses both.
		par.topMargin = -fragment.filterLayout.getHeight();
		fragment.filterLayout.invalidate();
		if (fragment.filterLayout.getParent() != null) {
			fragment.container.removeView(fragment.filterLayout);
		}

		// Cleared so checkLoadMore builds a new animator next time.
		fragment.hideAnimator = null;
	}

	@Override
	public void c(com.a.a.a_2 animation) {
		// Cleared on this path too, so no stale animator is kept.
		fragment.hideAnimator = null;
	}

	@Override
	public void d(com.a.a.a_2 animation) {

	}
}
