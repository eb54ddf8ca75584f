package com.sylario.fragments;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.widget.FrameLayout;

/**
 * Listener for the host's hide animation. Only the end detaches progressView; a cancel drops the
 * reference.
 */
class UserFilterHideListener implements AnimatorListener {
    final UserBetsFragment host;

    UserFilterHideListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // On cancel the view keeps its current margin and stays attached to container.
        this.host.hideAnimator = null;
    }

    @Override // AnimatorListener
    public void onAnimationStart(Animator animation) {
    }

    @Override // AnimatorListener
    public void onAnimationEnd(Animator animation) {
        ((FrameLayout.LayoutParams)this.host.progressView.getLayoutParams()).topMargin = -this.host.progressView.getHeight();
        this.host.progressView.invalidate();
        // removeView runs only when the view is attached, so repeated calls do nothing extra.
        if(this.host.progressView.getParent() != null) {
            this.host.container.removeView(this.host.progressView);
        }

        this.host.hideAnimator = null;
    }
}
