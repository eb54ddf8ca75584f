/*
 * Finishes the banner-hide animation for PlayersFragment: on end, hideLayout gets a negative top
 * margin equal to its own height, is redrawn and is detached from parentLayout when it still has a
 * parent. On end or cancel, the host's hideAnimator field is set back to null.
 */
package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.widget.FrameLayout;

class BannerHideListener implements AnimatorListener {
	final PlayersFragment host;
	BannerHideListener(PlayersFragment host){this.host=host;}

	@Override
	public void onAnimationStart(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		((FrameLayout.LayoutParams)host.hideLayout.getLayoutParams()).topMargin=-host.hideLayout.getHeight();
		host.hideLayout.invalidate();
		if (host.hideLayout.getParent()!=null)
			host.parentLayout.removeView(host.hideLayout);
		host.hideAnimator=null;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		host.hideAnimator=null;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

}
