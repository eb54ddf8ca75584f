package widgets;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates the layout width linearly. For example, 100 to 300 gives 150 at a quarter of the time.
 */
public class WidthAnimation extends Animation {
    private int startWidth;
    private int endWidth;
    private View view;

    public WidthAnimation(View view, int start_value, int end_value) {
        this.view = view;
        endWidth = end_value;
        startWidth = start_value;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
            int newWidth = startWidth + (int) ((endWidth - startWidth) * interpolatedTime);
            // The layout params are changed in place, so a layout request is needed to apply the
            // new width.
            view.getLayoutParams().width = newWidth;
            view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
