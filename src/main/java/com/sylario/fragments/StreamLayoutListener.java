/*
 * One-shot layout callback for PlayerStreamFragment. Once hideLayout's height is known, it sets
 * each tab's spacer and LineSwipe progress-bar top to half that height, for example 100 px for a
 * 200 px header. It then removes itself.
 */
package com.sylario.fragments;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.sylario.R;

import widgets.LineSwipe;

class StreamLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PlayerStreamFragment fragment;


    StreamLayoutListener(PlayerStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            // Integer division rounds down, so an odd height such as 201 gives 100.
            fragment.headerViews[i].findViewById(R.id.space_lay).getLayoutParams().height = fragment.hideLayout.getHeight() / 2;
            fragment.headerViews[i].requestLayout();
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            ls.setProgressBarTop(fragment.hideLayout.getHeight() / 2);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            fragment.hideLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            fragment.hideLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
