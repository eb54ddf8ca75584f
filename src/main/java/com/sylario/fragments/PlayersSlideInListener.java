/*
 * Start and end hooks for PlayersFragment's slide-in animation. At start it undoes the hidden
 * state left when the slide-out ended, setting the top margin back to 0 and re-attaching the
 * header. At end or cancel it clears showAnimator, so the fragment no longer holds a finished show
 * animation.
 */
package com.sylario.fragments;

import android.widget.FrameLayout;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class PlayersSlideInListener implements AnimatorListener {

    final PlayersFragment fragment;


    PlayersSlideInListener(PlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        lp.topMargin = 0;
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() == null) {
            // In a FrameLayout, later children draw on top, so adding at index getTabCount() (3)
            // draws the header over that many earlier children.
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
