package com.sylario.fragments;

import android.widget.FrameLayout;

/**
 * Listener for the host's hide animation. Only b detaches progressView; c just drops the
 * reference.
 */
class UserFilterHideListener implements com.a.a.b_2 {
    final UserBetsFragment host;

    UserFilterHideListener(UserBetsFragment fragment) {
        this.host = fragment;
    }

    @Override // com.a.a.b_2
    public void d(com.a.a.a_2 animation) {
    }

    @Override // com.a.a.b_2
    public void c(com.a.a.a_2 animation) {
        // On c the view keeps its current margin and stays attached to container.
        this.host.hideAnimator = null;
    }

    @Override // com.a.a.b_2
    public void a(com.a.a.a_2 animation) {
    }

    @Override // com.a.a.b_2
    public void b(com.a.a.a_2 animation) {
        ((FrameLayout.LayoutParams)this.host.progressView.getLayoutParams()).topMargin = -this.host.progressView.getHeight();
        this.host.progressView.invalidate();
        // removeView runs only when the view is attached, so repeated calls do nothing extra.
        if(this.host.progressView.getParent() != null) {
            this.host.container.removeView(this.host.progressView);
        }

        this.host.hideAnimator = null;
    }
}
