package com.sylario.fragments;

import android.widget.FrameLayout;

class ShowFilterAnimatorListener implements com.a.a.b_2 {

	final BetsFragment fragment;

	ShowFilterAnimatorListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(com.a.a.a_2 animation) {
		// Undoes the negative top margin and detachment left by the hide listener. The layout
		// params must be FrameLayout ones.
		FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) fragment.filterLayout.getLayoutParams();
		par.topMargin = 0;
		fragment.filterLayout.invalidate();

		if (fragment.filterLayout.getParent() == null) {
			// Re-added at index getTabCount(). The container needs at least that many children, or
			// addView throws.
			fragment.container.addView(fragment.filterLayout, fragment.getTabCount());
		}
	}

	@Override
	public void b(com.a.a.a_2 animation) {
		// Clearing the field lets the next scroll step build a fresh animator.
		fragment.showAnimator = null;
	}

	@Override
	public void c(com.a.a.a_2 animation) {
		fragment.showAnimator = null;
	}

	@Override
	public void d(com.a.a.a_2 animation) {

	}
}
