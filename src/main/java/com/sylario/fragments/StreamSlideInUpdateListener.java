package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class StreamSlideInUpdateListener implements au {

    final PlayerStreamFragment fragment;


    StreamSlideInUpdateListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(an animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            // The progress bar follows the header: the rounded k() value plus half the header
            // height. With a 200 px header, -100 gives 0.
            ls.setProgressBarTop(Math.round((Float) animation.k()) + fragment.hideLayout.getHeight() / 2);
        }
    }
}
