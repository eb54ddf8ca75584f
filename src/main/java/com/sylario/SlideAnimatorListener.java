/*
 * Puts the bets screen into detail mode once the card's slide animation ends.
 */
package com.sylario;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.view.View;

class SlideAnimatorListener implements AnimatorListener
{
	final BetTagClickListener parent;
	
	SlideAnimatorListener(BetTagClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {}

	@Override
	public void onAnimationEnd(Animator animation)
	{
		// At the end, playLay is hidden and backLay shown.
		parent.activity.playLay.setVisibility(View.INVISIBLE);
		parent.activity.backLay.setVisibility(View.VISIBLE);
		
		// backLay is detached before addView because a view that already has a parent cannot be
		// added again. Re-adding it also makes it the last child of activityLay, drawn above its
		// siblings.
		if(parent.activity.backLay.getParent() != null)
			parent.activity.activityLay.removeView(parent.activity.backLay);		
		
		parent.activity.activityLay.addView(parent.activity.backLay);
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {}
	@Override
	public void onAnimationRepeat(Animator animation) {}
}
