package com.sylario.fragments;

import android.widget.FrameLayout;

/**
 * Listener for the host's show animation. It resets showAnimator and reattaches progressView
 * directly after the line views.
 */
class ShowAnimListener implements com.a.a.b_2 {
    final UserBetsFragment host;

    ShowAnimListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // com.a.a.b_2
    public void d(com.a.a.a_2 animation) {
    }

    @Override // com.a.a.b_2
    public void c(com.a.a.a_2 animation) {
        // Both c and b null showAnimator, so either path leaves the host with no show animator
        // referenced.
        this.host.showAnimator = null;
    }

    @Override // com.a.a.b_2
    public void b(com.a.a.a_2 animation) {
        this.host.showAnimator = null;
    }

    @Override // com.a.a.b_2
    public void a(com.a.a.a_2 animation) {
        ((FrameLayout.LayoutParams) this.host.progressView.getLayoutParams()).topMargin = 0;
        this.host.progressView.invalidate();
        // The parent check is needed because Android throws when a view that already has a parent
        // is added again.
        if (this.host.progressView.getParent() == null) {
            this.host.container.addView(this.host.progressView, this.host.getTabCount());
        }
    }
}
