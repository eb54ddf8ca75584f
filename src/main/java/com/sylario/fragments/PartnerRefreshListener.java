package com.sylario.fragments;

import android.support.v4.widget.bn;

class PartnerRefreshListener implements bn {

    final PartnerFragment fragment;


    PartnerRefreshListener(PartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Set as LineSwipe's refresh listener; deliverResult turns refreshing off afterwards.
        fragment.load();
    }
}
