/*
 * Handles the host's show animation. At start it resets progressView's top margin to zero, redraws
 * it and attaches it to the container if it is detached. The host's showAnimator field is the
 * shared state that cancel and end clear.
 */
package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.widget.FrameLayout;

class ShowAnimListener implements AnimatorListener {
    final UserBetsFragment host;

    ShowAnimListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Both cancel and end null showAnimator, so either leaves the host with no show animator
        // referenced.
        this.host.showAnimator = null;
    }

    @Override // AnimatorListener
    public void onAnimationEnd(Animator animation) {
        this.host.showAnimator = null;
    }

    @Override // AnimatorListener
    public void onAnimationStart(Animator animation) {
        ((FrameLayout.LayoutParams) this.host.progressView.getLayoutParams()).topMargin = 0;
        this.host.progressView.invalidate();
        if (this.host.progressView.getParent() == null) {
            // The view is inserted at index getTabCount(), right after the first tab-count
            // children. The parent check avoids adding a view that already has a parent, which
            // Android rejects with an exception.
            this.host.container.addView(this.host.progressView, this.host.getTabCount());
        }
    }
}
