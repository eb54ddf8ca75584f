/*
 * Computes the same per-frame progress bar top as the all-tabs listener, but applies it only to
 * the LineSwipe that is the parent of the first tab's list view.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import widgets.LineSwipe;

class ProgressBarListener implements AnimatorUpdateListener {
    final UserBetsFragment host;

    ProgressBarListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        ((LineSwipe)(this.host.getListView(0).getParent())).setProgressBarTop(this.host.progressView.getHeight() / 2 + Math.round(((Float) animation.getAnimatedValue()).floatValue()));
    }
}
