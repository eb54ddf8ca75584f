package widgets;

class StartRefreshRunnable implements Runnable {
    final LineSwipe swipe;

    StartRefreshRunnable(LineSwipe swipe) {
        this.swipe = swipe;
    }

    @Override
    public void run() {
        // refreshing is set before the offset animation starts from the current offset plus the
        // top padding.
        swipe.refreshing = true;
        swipe.animateOffsetFrom(swipe.targetOffsetTop + swipe.getPaddingTop(), swipe.offsetAnimationListener);
    }
}
