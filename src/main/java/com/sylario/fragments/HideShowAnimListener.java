package com.sylario.fragments;

import android.widget.FrameLayout;

import com.a.a.a_2;
import com.a.a.b_2;

class HideShowAnimListener implements b_2 {
    final CompetitionsFragment fragment;

    HideShowAnimListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    // animation start
    @Override
    public void a(a_2 animation) {
        // set layout top margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        // Resets the negative margin set by HideAnimListener so the header sits at the top again.
        layoutParams.topMargin = 0;
        // Re-adds the header only if it was removed, since adding a view that already has a parent
        // throws.
        fragment.hideLayout.invalidate();

        // add hide layout
        if (fragment.hideLayout.getParent() == null)
            fragment.parentGroup.addView(fragment.hideLayout, fragment.getTabCount());
    }

    // animation end
    @Override
    public void b(a_2 animation) {
        // Clearing the reference leaves checkLoadMore nothing to stop.
        fragment.showAnimator = null;
    }

    // animation cancel
    @Override
    public void c(a_2 animation) {
        fragment.showAnimator = null;
    }

    // animation repeat
    @Override
    public void d(a_2 animation) {

    }
}
