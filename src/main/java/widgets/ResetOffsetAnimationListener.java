package widgets;

import android.view.animation.Animation;

class ResetOffsetAnimationListener extends SimpleAnimationListener {
    final LineSwipe swipe;

    ResetOffsetAnimationListener(LineSwipe swipe) {
        super(swipe);
        this.swipe = swipe;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The offset is cleared only when the animation ends.
        swipe.targetOffsetTop = 0;
    }
}
