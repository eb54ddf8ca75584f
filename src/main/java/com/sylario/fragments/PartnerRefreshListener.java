/*
 * Swipe-to-refresh handler that reloads the partner list. deliverResult later stops the refresh
 * indicator.
 */
package com.sylario.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class PartnerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PartnerFragment fragment;


    PartnerRefreshListener(PartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.load();
    }
}
