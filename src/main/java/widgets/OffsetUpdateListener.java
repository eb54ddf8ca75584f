package widgets;

import com.a.a.an;
import com.a.a.au;

class OffsetUpdateListener implements au {
    final ScrollEndListener parent;

    OffsetUpdateListener(ScrollEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(an animation) {
        // No clamp is needed because the snap-back target is already within range.
        parent.layout.offset = (Integer) animation.k();
        parent.layout.layoutCards();
    }
}
