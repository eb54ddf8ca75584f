package widgets;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.brirenex.cavagrande.util.DeviceUtils;

class DragEndListener implements AnimatorListener {
    final ScrollingViewLayout layout;
    final View view;
    final int index;

    DragEndListener(ScrollingViewLayout layout, View view, int index) {
        this.layout = layout;
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A card that ends less than a screen width away is animated back to 0. Otherwise the
        // optional listener receives the card and the index captured at release.
        float translationX = view.getTranslationX();

        if (Math.abs(translationX) < DeviceUtils.getScreenWidth()) {
            ValueAnimator animator = ValueAnimator.ofInt((int) translationX, 0);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new DragResetListener(this));
            animator.start();
        } else if (layout.outListener != null) {
            layout.outListener.onViewOut(view, index);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
