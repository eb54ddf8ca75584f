/*
 * Locks pager swiping whenever a page's displayed image is wider than the screen, and unlocks it
 * otherwise. The screen width is read from the AppContext context on each change, so
 * AppContext.setContext must run first.
 */
package com.brirenex.cavagrande;

import android.graphics.RectF;

import uk.co.senab.photoview.PhotoViewAttacher;

class MatrixChangeHandler implements PhotoViewAttacher.OnMatrixChangedListener {

    final ImagePagerAdapter adapter;

    MatrixChangeHandler(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMatrixChanged(RectF rectF) {
        final int screenWidth = AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
        if(rectF.width() > screenWidth) {
            adapter.swipeListener.onSwipeStateChanged(true);
        }
        else {
        	adapter.swipeListener.onSwipeStateChanged(false);
        }
    }
}
