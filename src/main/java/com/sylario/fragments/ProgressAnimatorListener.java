package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class ProgressAnimatorListener implements au {
    final UserBetsFragment fragment;

    ProgressAnimatorListener(UserBetsFragment subject) {

        fragment = subject;
    }

    // animation update
    @Override
    public void a(an animation) {

        // Progress bar top is half of divider2's height plus the current animated value, rounded.
        // The list parent must be a LineSwipe.
        LineSwipe swipeLayout = (LineSwipe) fragment.getListView(0).getParent();
        int divOffset = fragment.divider2.getHeight() / 2;
        int progressTop = divOffset + Math.round((float) animation.k());
        swipeLayout.setProgressBarTop(progressTop);

    }
}
