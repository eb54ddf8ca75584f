package com.sylario.fragments;

import android.widget.FrameLayout;

import com.a.a.a_2;
import com.a.a.b_2;

/**
 * Reattaches hideLayout with zero top margin at child index getTabCount(), which is 3 here, and
 * clears showAnimator.
 */
class PlayersSlideInListener implements b_2 {

    final PlayersFragment fragment;


    PlayersSlideInListener(PlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        lp.topMargin = 0;
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() == null) {
            fragment.parentLayout.addView(fragment.hideLayout, fragment.getTabCount());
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
