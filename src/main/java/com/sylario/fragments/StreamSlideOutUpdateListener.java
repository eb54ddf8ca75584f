package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class StreamSlideOutUpdateListener implements au {

    final PlayerStreamFragment fragment;


    StreamSlideOutUpdateListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(an animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            // Same formula as the slide-in. With a 200 px header, a value of 0 puts the bar at
            // 100.
            ls.setProgressBarTop(Math.round((Float) animation.k()) + fragment.hideLayout.getHeight() / 2);
        }
    }
}
