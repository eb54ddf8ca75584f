package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class ProgressAnimatorListener implements au {
    final UserBetsFragment hideLayout;

    ProgressAnimatorListener(UserBetsFragment subject) {

        hideLayout = subject;
    }

    // animation update
    @Override
    public void a(an animation) {

        // Progress bar top is half of divider2's height plus the current animated value, rounded.
        // The list parent must be a LineSwipe.
        LineSwipe swipeLayout = (LineSwipe) hideLayout.getListView(0).getParent();
        int divOffset = hideLayout.divider2.getHeight() / 2;
        int progressTop = divOffset + Math.round((float) animation.k());
        swipeLayout.setProgressBarTop(progressTop);

    }
}
