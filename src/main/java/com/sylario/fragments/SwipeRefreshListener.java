/*
 * Reloads the championship lists on a pull-to-refresh; deliverResult then turns off the tab's
 * refresh indicator.
 */
package com.sylario.fragments;

class SwipeRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    final ChampionshipFragment fragment;

    SwipeRefreshListener(ChampionshipFragment subject) {

        fragment = subject;
    }

    // refresh requested by swipe
    @Override
    public void onRefresh() {
        fragment.load();
    }
}
