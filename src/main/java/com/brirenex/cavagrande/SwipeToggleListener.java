/*
 * Turns swiping off on the activity's pager when asked to lock, and turns it back on when asked to
 * unlock.
 */
package com.brirenex.cavagrande;

class SwipeToggleListener implements SwipeStateListener {

    final ImageViewActivity activity;

    SwipeToggleListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStateChanged(boolean lock) {
        if (lock) activity.pager.setSwipeable(false);
        else activity.pager.setSwipeable(true);
    }
}
