package widgets;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.a.a.an;
import com.brirenex.cavagrande.util.DeviceUtils;

class DragEndListener implements com.a.a.b_2 {
    final ScrollingViewLayout layout;
    final View view;
    final int index;

    DragEndListener(ScrollingViewLayout layout, View view, int index) {
        this.layout = layout;
        this.view = view;
        this.index = index;
    }

    @Override
    public void a(com.a.a.a_2 animation) {
    }

    @Override
    public void b(com.a.a.a_2 animation) {
        // A card that ends less than a screen width away is animated back to 0. Otherwise the
        // optional listener receives the card and the index captured at release.
        float translationX = view.getTranslationX();

        if (Math.abs(translationX) < DeviceUtils.getScreenWidth()) {
            an animator = an.b((int) translationX, 0);
            animator.a(new AccelerateInterpolator());
            animator.a(new DragResetListener(this));
            animator.a();
        } else if (layout.outListener != null) {
            layout.outListener.onViewOut(view, index);
        }
    }

    @Override
    public void c(com.a.a.a_2 animation) {
    }

    @Override
    public void d(com.a.a.a_2 animation) {
    }
}
