package widgets;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressAnimation extends Animation {
    final LineSwipe swipe;

    ProgressAnimation(LineSwipe swipe) {
        this.swipe = swipe;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        float endTarget = 0;
        float startingProgress = swipe.startProgress;
        // Progress runs linearly from startProgress down to 0. For example, 0.8 at half time gives
        // 0.4.
        float targetProgress = (endTarget - startingProgress) * interpolatedTime + startingProgress;
        swipe.progressDrawer.setProgress(targetProgress);
    }
}
