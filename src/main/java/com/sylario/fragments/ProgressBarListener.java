package com.sylario.fragments;

import widgets.LineSwipe;

class ProgressBarListener implements com.a.a.au {
    final UserBetsFragment host;

    ProgressBarListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // com.a.a.au
    public void a(com.a.a.an animation) {
        ((LineSwipe)(this.host.getListView(0).getParent())).setProgressBarTop(this.host.progressView.getHeight() / 2 + Math.round(((Float) animation.k()).floatValue()));
    }
}
