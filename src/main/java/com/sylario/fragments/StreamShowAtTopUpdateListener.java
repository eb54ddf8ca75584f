/*
 * During the show animation, only tab 0's LineSwipe progress bar moves, to the rounded animated
 * value plus half the header height. For example, -100 on a 200 px header gives 0.
 */
package com.sylario.fragments;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

import widgets.LineSwipe;

class StreamShowAtTopUpdateListener implements AnimatorUpdateListener {

    final PlayerStreamFragment fragment;


    StreamShowAtTopUpdateListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        LineSwipe ls = (LineSwipe) fragment.getListView(0).getParent();
        ls.setProgressBarTop(Math.round((Float) animation.getAnimatedValue()) + fragment.hideLayout.getHeight() / 2);
    }
}
