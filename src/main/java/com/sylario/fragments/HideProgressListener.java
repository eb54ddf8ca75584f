/*
 * On each frame of the header slide-out, moves every tab's progress bar to the header height plus
 * the current translation; for example, a height of 120 and a translation of -30 give a top of 90.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import widgets.LineSwipe;

class HideProgressListener implements AnimatorUpdateListener {
    final CompetitionsFragment fragment;

    HideProgressListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    // animation update
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe swipeLayout = (LineSwipe) fragment.getListView(i).getParent();
            int progressTop = fragment.hideLayout.getHeight() + Math.round((float) animation.getAnimatedValue());
            swipeLayout.setProgressBarTop(progressTop);
        }
    }
}
