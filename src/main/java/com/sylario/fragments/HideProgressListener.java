package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class HideProgressListener implements au {
    final CompetitionsFragment fragment;

    HideProgressListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    // animation update
    @Override
    public void a(an animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe swipeLayout = (LineSwipe) fragment.getListView(i).getParent();
            // The progress bar follows the header: its height plus the current animated value,
            // rounded to whole pixels.
            int progressTop = fragment.hideLayout.getHeight() + Math.round((float) animation.k());
            swipeLayout.setProgressBarTop(progressTop);
        }
    }
}
