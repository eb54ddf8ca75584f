package widgets;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;

import com.brirenex.cavagrande.util.DeviceUtils;

class DragUpdateListener implements AnimatorUpdateListener {
    final ScrollingViewLayout layout;
    final View view;

    DragUpdateListener(ScrollingViewLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This uses the same formula as onTouchEvent, so the card continues from release without a
        // jump.
        int offset = (Integer) animation.getAnimatedValue();
        view.setTranslationX(offset);
        float maxSwipe = DeviceUtils.getScreenWidth() / 2;
        view.setAlpha(((maxSwipe - Math.abs(offset)) / maxSwipe) + 0.5f);
    }
}
