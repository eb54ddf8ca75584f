/*
 * End hook for PlayerStreamFragment's slide-out animation. When the animation ends, the header
 * gets a top margin of minus its height and is detached from parentLayout, and hideAnimator is
 * cleared. A cancel also clears hideAnimator.
 */
package com.sylario.fragments;

import android.widget.FrameLayout;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;

class StreamSlideOutListener implements AnimatorListener {

    final PlayerStreamFragment fragment;


    StreamSlideOutListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator arg0) {

    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        // StreamShowAtTopListener and StreamSlideInListener set this back to 0 when the header is
        // shown again.
        lp.topMargin = -fragment.hideLayout.getHeight();
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() != null) {
            fragment.parentLayout.removeView(fragment.hideLayout);
        }
        fragment.hideAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        fragment.hideAnimator = null;
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }
}
