package com.sylario.fragments;

import android.widget.FrameLayout;

import com.a.a.a_2;
import com.a.a.b_2;

/**
 * Used when b(true) brings the header back. It re-adds the header at child index 1, not at
 * getTabCount() as in the scroll case.
 */
class StreamShowAtTopListener implements b_2 {

    final PlayerStreamFragment fragment;


    StreamShowAtTopListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        lp.topMargin = 0;
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() == null) {
            fragment.parentLayout.addView(fragment.hideLayout, 1);
        }
    }

    @Override
    public void b(a_2 arg0) {
        fragment.showAnimator = null;
    }

    @Override
    public void c(a_2 arg0) {
        fragment.showAnimator = null;
    }

    @Override
    public void d(a_2 arg0) {

    }
}
