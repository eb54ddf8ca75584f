package com.sylario.fragments;

import android.widget.FrameLayout;

import com.a.a.a_2;
import com.a.a.b_2;

class StreamSlideOutListener implements b_2 {

    final PlayerStreamFragment fragment;


    StreamSlideOutListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 arg0) {

    }

    @Override
    public void b(a_2 arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        // A negative full-height margin parks the header above the top. It is then detached from
        // parentLayout, which the slide-in listeners reverse.
        lp.topMargin = -fragment.hideLayout.getHeight();
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() != null) {
            fragment.parentLayout.removeView(fragment.hideLayout);
        }
        fragment.hideAnimator = null;
    }

    @Override
    public void c(a_2 arg0) {
        fragment.hideAnimator = null;
    }

    @Override
    public void d(a_2 arg0) {

    }
}
