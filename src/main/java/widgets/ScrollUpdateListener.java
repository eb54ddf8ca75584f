package widgets;

import com.a.a.an;
import com.a.a.au;

class ScrollUpdateListener implements au {
    final ScrollingViewLayout layout;

    ScrollUpdateListener(ScrollingViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(an animation) {
        float overscroll = layout.getStep() / 2;
        // This uses the same half-step clamp as dragging, so a fling stops at most half a step
        // past either end.
        layout.offset = Math.max(-overscroll, Math.min((Integer) animation.k(), layout.getMaxOffset() + overscroll));
        layout.layoutCards();
    }
}
