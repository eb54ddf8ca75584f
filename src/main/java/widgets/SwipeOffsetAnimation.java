package widgets;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class SwipeOffsetAnimation extends Animation {
    final LineSwipe swipe;

    SwipeOffsetAnimation(LineSwipe swipe) {
        this.swipe = swipe;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // When the start and end tops are equal, the target stays 0 instead of that shared value.
        // A start of 0 and an end of 100 at half time gives 50.
        int targetTop = 0;
        if (swipe.animationStartTop != swipe.animationEndTop) {
            targetTop = (swipe.animationStartTop + (int) ((swipe.animationEndTop - swipe.animationStartTop) * interpolatedTime));
        }
        int offset = targetTop - swipe.targetView.getTop();
        final int currentTop = swipe.targetView.getTop();
        // The target view's top is never moved above 0.
        if (offset + currentTop < 0) {
            offset = 0 - currentTop;
        }
        swipe.setTargetOffsetTopAndBottom(offset);
    }
}
