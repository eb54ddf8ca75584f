/*
 * One-shot layout callback for PlayersFragment. After the first layout, when hideLayout's height
 * is known, it sets each tab's spacer height and LineSwipe progress-bar top to the full header
 * height. It then unregisters itself so later layouts leave these values alone.
 */
package com.sylario.fragments;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.sylario.R;

import widgets.LineSwipe;

class PlayersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PlayersFragment fragment;


    PlayersLayoutListener(PlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            fragment.headerViews[i].findViewById(R.id.space_lay).getLayoutParams().height = fragment.hideLayout.getHeight();
            fragment.headerViews[i].requestLayout();
            LineSwipe ls = (LineSwipe) fragment.getListView(i).getParent();
            ls.setProgressBarTop(fragment.hideLayout.getHeight());
        }
        // From Jelly Bean on, the newer removal method is used, and older releases use the earlier
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            fragment.hideLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            fragment.hideLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
