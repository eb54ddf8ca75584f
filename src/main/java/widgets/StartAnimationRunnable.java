package widgets;

class StartAnimationRunnable implements Runnable {
    final LineSwipe swipe;

    StartAnimationRunnable(LineSwipe swipe) {
        this.swipe = swipe;
    }

    @Override
    public void run() {
        swipe.refreshing = true;
        if (swipe.progressDrawer != null) {
            // The animation resumes from the current progress. It is reset before starting so that
            // a reused instance plays again from the beginning.
            swipe.startProgress = swipe.currentProgress;
            swipe.progressAnimation.setDuration(swipe.animationDuration);
            swipe.progressAnimation.setAnimationListener(swipe.progressAnimationListener);
            swipe.progressAnimation.reset();
            swipe.progressAnimation.setInterpolator(swipe.interpolator);
            swipe.startAnimation(swipe.progressAnimation);
        }

        // The offset animation runs even when there is no progress drawer.
        swipe.animateOffsetFrom(swipe.targetOffsetTop + swipe.getPaddingTop(), swipe.offsetAnimationListener);
    }
}
