package widgets;

import android.view.animation.Animation;

/**
 * This listener acts only when the animation ends.
 */
class ResetProgressAnimationListener extends SimpleAnimationListener {
    final LineSwipe swipe;

    ResetProgressAnimationListener(LineSwipe swipe) {
        super(swipe);
        this.swipe = swipe;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clear the stored progress once the animation has ended
        swipe.currentProgress = 0;
    }
}
