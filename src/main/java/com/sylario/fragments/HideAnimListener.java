package com.sylario.fragments;

import android.widget.FrameLayout;

import com.a.a.a_2;
import com.a.a.b_2;

class HideAnimListener implements b_2 {
    final CompetitionsFragment fragment;

    HideAnimListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    // animation start
    @Override
    public void a(a_2 animation) {

    }

    // animation end
    @Override
    public void b(a_2 animation) {
        // set layout top margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.hideLayout.getLayoutParams();
        // Keeps the header one full height above the top after the animation, so it stays out of
        // view.
        layoutParams.topMargin = -fragment.hideLayout.getHeight();
        // Detaches the header only while attached. HideShowAnimListener adds it back on the next
        // show.
        fragment.hideLayout.invalidate();

        // remove hide layout
        if (fragment.hideLayout.getParent() != null)
            fragment.parentGroup.removeView(fragment.hideLayout);

        fragment.hideAnimator = null;
    }

    // animation cancel
    @Override
    public void c(a_2 animation) {
        // On cancel only the reference is cleared. The margin and parent stay as they are.
        fragment.hideAnimator = null;
    }

    // animation repeat
    @Override
    public void d(a_2 animation) {

    }
}
