package com.sylario.fragments;

import android.widget.FrameLayout;

/**
 * Same as ShowAnimListener, except that progressView is reinserted at fixed index 1 rather than
 * after the line views.
 */
class ShowAtIndexListener implements com.a.a.b_2 {
    final UserBetsFragment host;

    ShowAtIndexListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // com.a.a.b_2
    public void d(com.a.a.a_2 animation) {
    }

    @Override // com.a.a.b_2
    public void c(com.a.a.a_2 animation) {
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
        if (this.host.progressView.getParent() == null) {
            // Index 1 requires container to already hold at least one child, or addView throws.
            this.host.container.addView(this.host.progressView, 1);
        }
    }
}
