/*
 * Moves every tab's LineSwipe progress bar with the header as it slides out. The new top is the
 * rounded animated value plus half the header height, so with a 200 px header an animated value of
 * -100 puts the bar at 0.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import widgets.LineSwipe;

class StreamSlideOutUpdateListener implements AnimatorUpdateListener {

    final PlayerStreamFragment fragment;


    StreamSlideOutUpdateListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            ls.setProgressBarTop(Math.round((Float) animation.getAnimatedValue()) + fragment.hideLayout.getHeight() / 2);
        }
    }
}
