package widgets;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class Interpolators {

    /**
     * Slow at both ends, fast in the middle.
     */
    static Interpolator getDefault() {
        return new AccelerateDecelerateInterpolator();
    }
}
