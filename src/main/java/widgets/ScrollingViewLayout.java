package widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.brirenex.cavagrande.util.DeviceUtils;

import java.util.ArrayList;

/**
 * A vertical stack of cards spaced one step apart. Vertical drags change offset for the whole
 * stack, and horizontal drags change swipeOffset for the single pressed card.
 */
public class ScrollingViewLayout extends FrameLayout {

    boolean verticalSwipe;
    boolean horizontalSwipe;

    int touchSlop;
    float offset = 0;
    float swipeOffset = 0;
    float lastY = 0;
    int downY = 0;
    float lastX = 0;
    int downX = 0;
    int pressedIndex;

    OnViewOutListener outListener = null;

    public boolean stacked = true;

    ValueAnimator animator;
    ArrayList<Float> touchXHistory, touchYHistory;
    ArrayList<Long> touchTimeHistory;

    final ArrayList<View> views = new ArrayList<>();

    public ScrollingViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        verticalSwipe = false;
        horizontalSwipe = false;
        init();
    }

    public ScrollingViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        verticalSwipe = false;
        horizontalSwipe = false;
        init();
    }

    public ScrollingViewLayout(Context context) {
        super(context);
        verticalSwipe = false;
        horizontalSwipe = false;
        init();
    }

    private void init() {
        offset = 0;
        swipeOffset = 0;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * The distance between neighbouring cards, which is 160 dp converted to pixels.
     */
    public int getStep() {
        return (int) DeviceUtils.dpToPx(160f);
    }

    public void addCard(View card) {
        // Full screen width, wrapped height, pinned to the top
        card.setLayoutParams(new FrameLayout.LayoutParams(DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        views.add(card);
        addView(card);

        // Starting at the maximum offset puts the first card at 0. For example, 3 cards with a 400
        // px step give offset 800, and the cards then sit at 0, 400 and 800.
        offset = getMaxOffset();
        swipeOffset = 0;
        if (stacked) {
            layoutCards();
        }
    }

    /**
     * This is the offset at which the first card sits at 0. It is 0 for one card and -step when
     * there are no cards.
     */
    public int getMaxOffset() {
        return getStep() * (views.size() - 1);
    }

    /**
     * Cards are placed from the last to the first. The last card gets offset, and each earlier
     * card gets one step less.
     */
    public void layoutCards() {
        int y = (int) offset;

        for (int i = 0; i < views.size(); i++) {
            int index = views.size() - 1 - i;
            View card = views.get(index);

            // A negative offset moves every card by the same amount
            float downwardsOffset = offset < 0 ? offset : 0;
            // A positive position is kept as it is, but a position below 0 is raised to 0, so
            // cards past the top all pile at 0. For offset -100, every card ends at -100.
            float viewY = downwardsOffset + Math.max(y, 0);

            card.setTranslationY(viewY);

            float zoomOutRatio = (DeviceUtils.getScreenHeight()) / (card.getTranslationY() - DeviceUtils.getScreenHeight() * 1.0f);
            zoomOutRatio = -zoomOutRatio / 10;

            // Both values are clamped to the range 0.5 to 1.1 around a base of 0.8.
            card.setScaleX(Math.min(1.1f, Math.max(0.5f, 0.8f + zoomOutRatio)));
            card.setScaleY(Math.min(1.1f, Math.max(0.5f, 0.8f + zoomOutRatio)));

            y -= getStep();
        }
    }

    public void clearCards() {
        removeAllViews();
        views.clear();

        if (stacked) {
            layoutCards();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case (MotionEvent.ACTION_DOWN):
                verticalSwipe = false;
                horizontalSwipe = false;
                downY = (int) ev.getY();
                downX = (int) ev.getX();
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                lastY = ev.getY();
                lastX = ev.getX();
                touchYHistory = new ArrayList<>();
                touchXHistory = new ArrayList<>();
                touchTimeHistory = new ArrayList<>();

                // The first sample is stored twice so that the entry at size-2 exists on release,
                // even when no move sample was added.
                touchYHistory.add(lastY);
                touchXHistory.add(lastX);
                touchTimeHistory.add(System.currentTimeMillis());
                touchYHistory.add(lastY);
                touchXHistory.add(lastX);
                touchTimeHistory.add(System.currentTimeMillis());
                break;
            case (MotionEvent.ACTION_MOVE):
                // The direction is fixed once movement passes the touch slop, and a tie counts as
                // vertical.
                int yMoved = Math.abs(downY - (int) ev.getY());
                int xMoved = Math.abs(downX - (int) ev.getX());

                if (yMoved > touchSlop || xMoved > touchSlop) {
                    verticalSwipe = yMoved >= xMoved;
                    horizontalSwipe = !verticalSwipe;
                    if (horizontalSwipe) {
                        // If several cards report pressed, the last one in views wins.
                        for (int i = 0; i < views.size(); i++) {
                            if (views.get(i).isPressed()) {
                                pressedIndex = i;
                            }
                        }
                    }
                }
                break;
            case (MotionEvent.ACTION_UP):
                verticalSwipe = false;
                horizontalSwipe = false;
                break;
        }
        // Events are intercepted only after a direction is chosen, so plain taps still reach the
        // cards.
        return verticalSwipe || horizontalSwipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This uses the state at entry, so the move that first picks a direction still goes to
        // super.
        boolean touchHandled = verticalSwipe || horizontalSwipe;
        switch (ev.getAction()) {
            case (MotionEvent.ACTION_DOWN):
                // Reached only when no child took the down. Taking it here lets the later events
                // of the touch arrive.
                return true;
            case (MotionEvent.ACTION_MOVE):
                // This check is needed when no child took the down event, because later events
                // then skip onInterceptTouchEvent.
                if (!verticalSwipe && !horizontalSwipe) {
                    int yMoved = Math.abs(downY - (int) ev.getY());
                    int xMoved = Math.abs(downX - (int) ev.getX());

                    if (yMoved > touchSlop || xMoved > touchSlop) {
                        verticalSwipe = yMoved >= xMoved;
                        horizontalSwipe = !verticalSwipe;
                        if (horizontalSwipe) {
                            // Only a pressed card is swiped, and with no child taking the down
                            // none is, so pressedIndex would still name an earlier gesture's card.
                            horizontalSwipe = false;
                            for (int i = 0; i < views.size(); i++) {
                                if (views.get(i).isPressed()) {
                                    pressedIndex = i;
                                    horizontalSwipe = true;
                                }
                            }
                        }
                    }
                }
                if (verticalSwipe) {
                    offset += ev.getY() - lastY;
                    // The overscroll is half a step. With a 400 px step, offset stays within -200
                    // to maxOffset+200.
                    float overscroll = getStep() / 2;

                    offset = Math.max(-overscroll, Math.min(offset, getMaxOffset() + overscroll));
                    layoutCards();
                    lastY = ev.getY();
                    touchYHistory.add(lastY);
                    touchTimeHistory.add(System.currentTimeMillis());
                }
                if (horizontalSwipe) {
                    swipeOffset += ev.getX() - lastX;

                    views.get(pressedIndex).setTranslationX(swipeOffset);
                    // This value is 1.5 at swipeOffset 0 and 0.5 at half the screen width, and it
                    // keeps falling past that point.
                    float maxSwipe = DeviceUtils.getScreenWidth() / 2;
                    views.get(pressedIndex).setAlpha(((maxSwipe - Math.abs(swipeOffset)) / maxSwipe) + 0.5f);

                    lastX = ev.getX();
                    touchXHistory.add(lastX);
                    touchTimeHistory.add(System.currentTimeMillis());
                }
                break;
            case (MotionEvent.ACTION_UP):
                if (verticalSwipe) {
                    // Velocity is measured in px per ms from the sample before last. At 2 px/ms
                    // the target is offset+400 and the duration is 60 ms.
                    long timeDelta = System.currentTimeMillis() - touchTimeHistory.get(touchTimeHistory.size() - 2);
                    float flingDelta = ev.getY() - touchYHistory.get(touchYHistory.size() - 2);
                    float velocity = flingDelta / timeDelta;

                    animator = ValueAnimator.ofInt((int) offset, (int) (offset + (velocity * 200)));
                    animator.setDuration((long) Math.abs(velocity * 30));
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new ScrollUpdateListener(this));
                    animator.addListener(new ScrollEndListener(this));
                    animator.start();
                }
                if (horizontalSwipe) {
                    long timeDelta = System.currentTimeMillis() - touchTimeHistory.get(touchTimeHistory.size() - 2);
                    float flingDelta = ev.getX() - touchXHistory.get(touchXHistory.size() - 2);
                    float velocity = flingDelta / timeDelta;

                    // The index and view are captured here, so the end listener keeps this card
                    // even if a later gesture changes pressedIndex.
                    final int pressedIndex = this.pressedIndex;
                    final View cachedView = views.get(pressedIndex);

                    ValueAnimator animator = ValueAnimator.ofInt((int) swipeOffset, (int) (swipeOffset + (200 * velocity)));
                    animator.setDuration((long) Math.abs(velocity * 30));

                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.addUpdateListener(new DragUpdateListener(this, cachedView));
                    animator.addListener(new DragEndListener(this, cachedView, pressedIndex));

                    animator.start();

                    // This resets swipeOffset for the next gesture. The fling already started from
                    // the old value.
                    swipeOffset = 0;
                }
                // falls through to reset the touch state
            case (MotionEvent.ACTION_CANCEL):
                lastY = 0;
                lastX = 0;
                verticalSwipe = false;
                horizontalSwipe = false;
                break;
        }
        return touchHandled || super.onTouchEvent(ev);
    }

    public void setOnViewOutListener(OnViewOutListener outListener) {
        this.outListener = outListener;
    }
}
