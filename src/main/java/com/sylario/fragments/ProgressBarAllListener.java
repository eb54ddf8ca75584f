/*
 * Moves the progress bar of every tab of the host fragment on each animation frame, using the
 * fragment's tab count and progressView height.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import widgets.LineSwipe;

class ProgressBarAllListener implements AnimatorUpdateListener {
    final UserBetsFragment host;

    ProgressBarAllListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        int index;
        // The top is progressView height / 2 (integer division) plus the rounded animated Float.
        // For example, height 81 and value 12.6 give 40 + 13 = 53. Each list view's parent must be
        // a LineSwipe or the cast fails. With zero tabs nothing moves.
        for(index = 0; index < this.host.getTabCount(); ++index) {
            ((LineSwipe)(this.host.getListView(index).getParent())).setProgressBarTop(this.host.progressView.getHeight() / 2 + Math.round(((Float) animation.getAnimatedValue()).floatValue()));
        }
    }
}
