/*
 * Animator listener that acts only when an animation ends, by clearing the activity's animator
 * field; start, cancel and repeat are ignored.
 */
package com.sylario;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class ResetAnimatorListener implements AnimatorListener
{
	final BetsActivity activity;
	
	ResetAnimatorListener(BetsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Once the animation ends, the activity no longer holds this animator.
		activity.animator = null;
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
