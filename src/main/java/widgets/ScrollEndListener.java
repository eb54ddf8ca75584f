package widgets;

import android.view.animation.AccelerateInterpolator;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;

class ScrollEndListener implements AnimatorListener {
    final ScrollingViewLayout layout;
    boolean cancelled;

    ScrollEndListener(ScrollingViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // After a fling, this snaps back into the range 0 to maxOffset over 250 ms. Offset -150
        // goes to 0, and 950 with a maxOffset of 800 goes to 800. When offset is already in range,
        // start and end are equal. A fling cancelled by a touch leaves the offset to that touch.
        if (cancelled) {
            return;
        }
        float overscroll = 0;
        if (layout.offset > layout.getMaxOffset()) {
            overscroll = layout.offset - layout.getMaxOffset();
        } else if (layout.offset < 0) {
            overscroll = layout.offset;
        }
        layout.animator = ValueAnimator.ofInt((int) layout.offset, (int) (layout.offset - overscroll));
        layout.animator.setDuration(250);
        layout.animator.setInterpolator(new AccelerateInterpolator());
        layout.animator.addUpdateListener(new OffsetUpdateListener(this));
        layout.animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
