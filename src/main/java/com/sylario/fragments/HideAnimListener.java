/*
 * Finishes the header slide-out that CompetitionsFragment.checkLoadMore starts. When the slide
 * ends, it pulls hideLayout up with a negative top margin equal to its height and detaches it from
 * parentGroup. On end or cancel it clears hideAnimator, so the fragment sees no running slide-out.
 */
package com.sylario.fragments;

import android.widget.FrameLayout;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class HideAnimListener implements AnimatorListener {
    final CompetitionsFragment fragment;

    HideAnimListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    // animation start
    @Override
    public void onAnimationStart(Animator animation) {

    }

    // animation end
    @Override
    public void onAnimationEnd(Animator animation) {
        // set layout top margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        layoutParams.topMargin = -fragment.hideLayout.getHeight();
        fragment.hideLayout.invalidate();

        // remove hide layout
        if (fragment.hideLayout.getParent() != null)
            fragment.parentGroup.removeView(fragment.hideLayout);

        fragment.hideAnimator = null;
    }

    // animation cancel
    @Override
    public void onAnimationCancel(Animator animation) {
        fragment.hideAnimator = null;
    }

    // animation repeat
    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
