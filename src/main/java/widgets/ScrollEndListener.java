package widgets;

import android.view.animation.AccelerateInterpolator;

import com.a.a.an;

class ScrollEndListener implements com.a.a.b_2 {
    final ScrollingViewLayout layout;
    boolean cancelled;

    ScrollEndListener(ScrollingViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void a(com.a.a.a_2 animation) {
    }

    @Override
    public void b(com.a.a.a_2 animation) {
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
        layout.animator = an.b((int) layout.offset, (int) (layout.offset - overscroll));
        layout.animator.c(250);
        layout.animator.a(new AccelerateInterpolator());
        layout.animator.a(new OffsetUpdateListener(this));
        layout.animator.a();
    }

    @Override
    public void c(com.a.a.a_2 animation) {
        cancelled = true;
    }

    @Override
    public void d(com.a.a.a_2 animation) {
    }
}
