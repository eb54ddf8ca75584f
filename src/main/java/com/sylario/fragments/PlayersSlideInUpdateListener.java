package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import widgets.LineSwipe;

class PlayersSlideInUpdateListener implements AnimatorUpdateListener {

    final PlayersFragment fragment;


    PlayersSlideInUpdateListener(PlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            // The bar offset is the rounded animated value plus the full header height, so values from
            // -h to 0 move it from 0 to h.
            ls.setProgressBarTop(Math.round((Float) animation.getAnimatedValue()) + fragment.hideLayout.getHeight());
        }
    }
}
