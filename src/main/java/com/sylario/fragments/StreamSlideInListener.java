package com.sylario.fragments;

import android.widget.FrameLayout;

import com.a.a.a_2;
import com.a.a.b_2;

/**
 * Puts hideLayout back in its parent with zero top margin, and clears the fragment's showAnimator
 * reference.
 */
class StreamSlideInListener implements b_2 {

    final PlayerStreamFragment fragment;


    StreamSlideInListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a_2 arg0) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        lp.topMargin = 0;
        fragment.hideLayout.invalidate();
        if (fragment.hideLayout.getParent() == null) {
            // Inserted at child index getTabCount(), e.g. index 3 with three tabs.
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
