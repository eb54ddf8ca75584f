package com.sylario.fragments;

class SwipeRefreshListener implements android.support.v4.widget.bn {
    final ChampionshipFragment fragment;

    SwipeRefreshListener(ChampionshipFragment subject) {

        fragment = subject;
    }

    // refresh requested by swipe
    @Override
    public void a() {
        // Reloads the data. deliverResult stops the refresh indicator once teams arrive.
        fragment.load();
    }
}
