package widgets;

import android.view.animation.Animation;

/**
 * An animation listener of a LineSwipe that does nothing until a subclass overrides a step.
 */
abstract class SimpleAnimationListener implements Animation.AnimationListener {

    SimpleAnimationListener(LineSwipe swipe) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
