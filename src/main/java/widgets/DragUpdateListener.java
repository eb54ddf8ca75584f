package widgets;

import android.view.View;

import com.a.a.an;
import com.a.a.au;
import com.brirenex.cavagrande.util.DeviceUtils;

class DragUpdateListener implements au {
    final ScrollingViewLayout layout;
    final View view;

    DragUpdateListener(ScrollingViewLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void a(an animation) {
        // This uses the same formula as onTouchEvent, so the card continues from release without a
        // jump.
        int offset = (Integer) animation.k();
        view.setTranslationX(offset);
        float maxSwipe = DeviceUtils.getScreenWidth() / 2;
        view.setAlpha(((maxSwipe - Math.abs(offset)) / maxSwipe) + 0.5f);
    }
}
