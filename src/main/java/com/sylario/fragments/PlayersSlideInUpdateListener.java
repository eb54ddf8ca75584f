package com.sylario.fragments;

import com.a.a.an;
import com.a.a.au;

import widgets.LineSwipe;

class PlayersSlideInUpdateListener implements au {

    final PlayersFragment fragment;


    PlayersSlideInUpdateListener(PlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(an animation) {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            // The bar offset is the rounded k() value plus the full header height, so values from
            // -h to 0 move it from 0 to h.
            ls.setProgressBarTop(Math.round((Float) animation.k()) + fragment.hideLayout.getHeight());
        }
    }
}
