/*
 * On each frame, sets the first list's progress bar top to half of divider2's height plus the
 * animated value; a 20 px divider and a value of 40 give 50.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import widgets.LineSwipe;

class ProgressAnimatorListener implements AnimatorUpdateListener {
    final UserBetsFragment fragment;

    ProgressAnimatorListener(UserBetsFragment subject) {

        fragment = subject;
    }

    // animation update
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        LineSwipe swipeLayout = (LineSwipe) fragment.getListView(0).getParent();
        int divOffset = fragment.divider2.getHeight() / 2;
        int progressTop = divOffset + Math.round((float) animation.getAnimatedValue());
        swipeLayout.setProgressBarTop(progressTop);

    }
}
