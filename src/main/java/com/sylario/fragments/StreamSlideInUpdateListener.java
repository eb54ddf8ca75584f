package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import widgets.LineSwipe;

class StreamSlideInUpdateListener implements AnimatorUpdateListener {

    final PlayerStreamFragment fragment;


    StreamSlideInUpdateListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            // The progress bar follows the header: the rounded animated value plus half the header
            // height. With a 200 px header, -100 gives 0.
            ls.setProgressBarTop(Math.round((Float) animation.getAnimatedValue()) + fragment.hideLayout.getHeight() / 2);
        }
    }
}
