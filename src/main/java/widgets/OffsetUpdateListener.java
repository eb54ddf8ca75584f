package widgets;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class OffsetUpdateListener implements AnimatorUpdateListener {
    final ScrollEndListener parent;

    OffsetUpdateListener(ScrollEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // No clamp is needed because the snap-back target is already within range.
        parent.layout.offset = (Integer) animation.getAnimatedValue();
        parent.layout.layoutCards();
    }
}
