package com.sylario.fragments;

import widgets.LineSwipe;

/**
 * On each call it moves the progress bar of every line, not only the first.
 */
class ProgressBarAllListener implements com.a.a.au {
    final UserBetsFragment host;

    ProgressBarAllListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // com.a.a.au
    public void a(com.a.a.an animation) {
        int index;
        // Every line view's parent must be a LineSwipe, or the cast throws. For example, height 40
        // and a value of 12.6 give 20 + 13 = 33.
        for(index = 0; index < this.host.getTabCount(); ++index) {
            ((LineSwipe)(this.host.getListView(index).getParent())).setProgressBarTop(this.host.progressView.getHeight() / 2 + Math.round(((Float) animation.k()).floatValue()));
        }
    }
}
