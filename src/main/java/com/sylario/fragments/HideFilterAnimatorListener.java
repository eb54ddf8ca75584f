/*
 * Finishes the hide slide by pinning the panel one height above the top and taking it out of its
 * container, then clears the fragment's hideAnimator.
 */
package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.widget.FrameLayout;

class HideFilterAnimatorListener implements AnimatorListener {

	final BetsFragment fragment;

	HideFilterAnimatorListener(BetsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		FrameLayout.LayoutParams par = (FrameLayout.LayoutParams) fragment.filterLayout.getLayoutParams();
		// Paired with the show start callback, which sets this margin back to 0 and re-adds the
		// panel.
		par.topMargin = -fragment.filterLayout.getHeight();
		fragment.filterLayout.invalidate();
		// Skips removal when the panel was already detached.
		if (fragment.filterLayout.getParent() != null) {
			fragment.container.removeView(fragment.filterLayout);
		}

		fragment.hideAnimator = null;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		fragment.hideAnimator = null;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
