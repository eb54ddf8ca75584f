/*
 * Prepares and finishes the header slide-in that CompetitionsFragment.checkLoadMore starts. At the
 * start it resets the top margin to 0. If the layout was detached, it adds it back to parentGroup
 * at child index getTabCount(). On end or cancel it clears showAnimator.
 */
package com.sylario.fragments;

import android.widget.FrameLayout;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class HideShowAnimListener implements AnimatorListener {
    final CompetitionsFragment fragment;

    HideShowAnimListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    // animation start
    @Override
    public void onAnimationStart(Animator animation) {
        // set layout top margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        layoutParams.topMargin = 0;
        fragment.hideLayout.invalidate();

        // add hide layout
        if (fragment.hideLayout.getParent() == null)
            fragment.parentGroup.addView(fragment.hideLayout, fragment.getTabCount());
    }

    // animation end
    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.showAnimator = null;
    }

    // animation cancel
    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.showAnimator = null;
    }

    // animation repeat
    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
