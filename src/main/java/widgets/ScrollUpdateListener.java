package widgets;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

class ScrollUpdateListener implements AnimatorUpdateListener {
    final ScrollingViewLayout layout;

    ScrollUpdateListener(ScrollingViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float overscroll = layout.getStep() / 2;
        // This uses the same half-step clamp as dragging, so a fling stops at most half a step
        // past either end.
        layout.offset = Math.max(-overscroll, Math.min((Integer) animation.getAnimatedValue(), layout.getMaxOffset() + overscroll));
        layout.layoutCards();
    }
}
