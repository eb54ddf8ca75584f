package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class StreamShowAtTopUpdateListener implements au {

    final PlayerStreamFragment fragment;


    StreamShowAtTopUpdateListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(an animation) {
        // Only tab 0's progress bar moves here; the other tabs keep their last position.
        LineSwipe ls = (LineSwipe) fragment.getListView(0).getParent();
        ls.setProgressBarTop(Math.round((Float) animation.k()) + fragment.hideLayout.getHeight() / 2);
    }
}
