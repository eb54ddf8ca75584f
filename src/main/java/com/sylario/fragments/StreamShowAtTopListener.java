/*
 * Start and end hooks for one of PlayerStreamFragment's show animations. At start it resets the
 * header's top margin to 0 and re-attaches the header when it has no parent. At end or cancel it
 * clears showAnimator.
 */
package com.sylario.fragments;

import android.widget.FrameLayout;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class StreamShowAtTopListener implements AnimatorListener {

    final PlayerStreamFragment fragment;


    StreamShowAtTopListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        lp.topMargin = 0;
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() == null) {
            // This uses index 1, unlike the slide-in listeners, which insert at getTabCount(). The
            // header therefore sits directly after the first child.
            fragment.parentLayout.addView(fragment.hideLayout, 1);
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
