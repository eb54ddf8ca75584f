/*
 * Start and end hooks for PlayerStreamFragment's slide-in animation. At start it undoes what
 * StreamSlideOutListener's end did: the top margin goes back to 0, and a detached header is
 * re-added at index getTabCount(). At end or cancel it clears showAnimator.
 */
package com.sylario.fragments;

import android.widget.FrameLayout;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class StreamSlideInListener implements AnimatorListener {

    final PlayerStreamFragment fragment;


    StreamSlideInListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        lp.topMargin = 0;
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() == null) {
            fragment.parentLayout.addView(fragment.hideLayout, fragment.getTabCount());
        }
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        fragment.showAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        fragment.showAnimator = null;
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }
}
