/*
 * Before the show slide starts, puts the panel back at margin 0 and re-adds it to the container if
 * hiding removed it. Both end and cancel clear the fragment's showAnimator.
 */
package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.widget.FrameLayout;

class ShowFilterAnimatorListener implements AnimatorListener {

	final BetsFragment fragment;

	ShowFilterAnimatorListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) fragment.filterLayout.getLayoutParams();
		par.topMargin = 0;
		fragment.filterLayout.invalidate();

		if (fragment.filterLayout.getParent() == null) {
			// Added at child index getTabCount(), which is 4.
			fragment.container.addView(fragment.filterLayout, fragment.getTabCount());
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.showAnimator = null;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		fragment.showAnimator = null;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
