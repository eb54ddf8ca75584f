/*
 * Runs after the first layout of the competitions header layout. It sets each tab header's spacer
 * height and each list's progress bar top to that layout's height, so the content starts below it.
 * It then unregisters itself using the removal method that matches the running API level.
 */
package com.sylario.fragments;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.sylario.R;

import widgets.LineSwipe;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CompetitionsFragment fragment;

    HeaderLayoutListener(CompetitionsFragment subject) {

        fragment = subject;
    }

    @Override
    public void onGlobalLayout() {
        for (int i = 0; i < fragment.getTabCount(); i++) {
            fragment.headerViews[i].findViewById(R.id.space_lay).getLayoutParams().height = fragment.hideLayout.getHeight();
            fragment.headerViews[i].requestLayout();

            ((LineSwipe) fragment.getListView(i).getParent()).setProgressBarTop(fragment.hideLayout.getHeight());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.hideLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.hideLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
