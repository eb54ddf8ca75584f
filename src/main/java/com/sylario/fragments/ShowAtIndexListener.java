/*
 * Follows the same show-animation steps as the tab-count variant, except that a detached
 * progressView is inserted at container index 1. Cancel and end both clear showAnimator so the
 * host holds no finished or aborted animator.
 */
package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.widget.FrameLayout;

class ShowAtIndexListener implements AnimatorListener {
    final UserBetsFragment host;

    ShowAtIndexListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // AnimatorListener
    public void onAnimationCancel(Animator animation) {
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
            // The fixed index 1 places the view right after the container's first child. The
            // container must already hold at least one child, or addView throws
            // IndexOutOfBoundsException.
            this.host.container.addView(this.host.progressView, 1);
        }
    }
}
