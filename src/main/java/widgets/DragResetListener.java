package widgets;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import com.brirenex.cavagrande.util.DeviceUtils;

class DragResetListener implements AnimatorUpdateListener {
    final DragEndListener parent;

    DragResetListener(DragEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This uses the same formula as the drag, ending at 0, where the second value is 1.5.
        int offset = (Integer) animation.getAnimatedValue();
        parent.view.setTranslationX(offset);
        float maxSwipe = DeviceUtils.getScreenWidth() / 2;
        parent.view.setAlpha(((maxSwipe - Math.abs(offset)) / maxSwipe) + 0.5f);
    }
}
