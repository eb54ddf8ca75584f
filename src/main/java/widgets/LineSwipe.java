/*
 * Hosts one child and lets the user pull it down from the top to start a refresh. Touches go to
 * onTouchEvent through onInterceptTouchEvent while the child cannot scroll up. Past the touch
 * slop, a pull moves the child and sets the progress that progressDrawer draws over the children.
 * A pull past distanceToTrigger runs returnToStart, starts the refresh animation and calls the
 * listener. The package-private fields are shared with the animation, runnable and listener
 * objects built with this view. ensureTarget fills targetView at the first intercepted touch,
 * before anything reads it.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Pull-to-refresh container of one list, its only child. Pulling the list down from its top moves
 * it and grows the progress line; past the trigger distance the refresh listener runs, and the line
 * animates until setRefreshing(false). The line is drawn at the top, or setProgressBarTop's offset.
 */
public class LineSwipe extends ViewGroup {

    /**
     * After this pause in a pull, the list and the line go back.
     */
    private static final long RETURN_DELAY = 300;

    CircleProgressDrawer progressDrawer;
    View targetView;
    /**
     * True while the list goes back to its place; a new pull then starts only with a new touch.
     */
    boolean refreshing;
    float startProgress;
    float currentProgress;
    /**
     * The child's top as last read by setTargetOffsetTopAndBottom; onLayout places the child from
     * it, so an offset lasts through a relayout.
     */
    int targetOffsetTop;
    int animationStartTop;
    /**
     * This is set once, in ensureTarget, from the child's first top plus the top padding.
     */
    int animationEndTop;
    long animationDuration;
    Interpolator interpolator = new DecelerateInterpolator(2f);
    Animation progressAnimation = new ProgressAnimation(this);
    Animation.AnimationListener progressAnimationListener = new ResetProgressAnimationListener(this);
    Animation.AnimationListener offsetAnimationListener = new ResetOffsetAnimationListener(this);
    private final Animation offsetAnimation = new SwipeOffsetAnimation(this);
    private final Runnable returnToStart = new StartRefreshRunnable(this);
    private final Runnable cancelPull = new StartAnimationRunnable(this);
    private final Interpolator pullInterpolator = new AccelerateInterpolator(1.5f);

    private SwipeRefreshLayout.OnRefreshListener listener;
    private boolean refreshShown;
    private int progressBarTop;
    private final int progressBarHeight;
    private final float distanceToTrigger;
    private final int touchSlop;
    private boolean pulling;
    private float downY;
    private float prevY;

    public LineSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup that will not draw has draw() skipped and only its children drawn, so
        // without this line the progress line would never be painted.
        setWillNotDraw(false);
        progressDrawer = new CircleProgressDrawer(this);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the line is 8 px tall and a pull must pass 240 px to trigger.
        progressBarHeight = (int) (4 * density);
        distanceToTrigger = 120 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or ends the refresh animation of the line.
     */
    public void setRefreshing(boolean refreshing) {
        // Calling again with the same value does nothing, so the drawer is not started twice; a
        // change also clears the pull's progress.
        if (refreshShown != refreshing) {
            currentProgress = 0;
            refreshShown = refreshing;
            if (refreshing) {
                progressDrawer.start();
            } else {
                progressDrawer.stop();
            }
        }
    }

    /**
     * Moves the progress line to top pixels below this view's top.
     */
    public void setProgressBarTop(int top) {
        progressBarTop = top;
        // This uses the current width; onLayout sets the bounds again with the measured width, so
        // a call made before the first layout is corrected there.
        progressDrawer.setBounds(0, top, getWidth(), top + progressBarHeight);
        invalidate();
    }

    void animateOffsetFrom(int from, Animation.AnimationListener listener) {
        animationStartTop = from;
        offsetAnimation.reset();
        offsetAnimation.setDuration(animationDuration);
        offsetAnimation.setAnimationListener(listener);
        offsetAnimation.setInterpolator(interpolator);
        targetView.startAnimation(offsetAnimation);
    }

    void setTargetOffsetTopAndBottom(int offset) {
        targetView.offsetTopAndBottom(offset);
        // offsetTopAndBottom moves the child relative to where it is, so callers pass the wanted
        // top minus the current top.
        targetOffsetTop = targetView.getTop();
    }

    private void ensureTarget() {
        // At least one child must exist by the first touch, or targetView stays null and getTop
        // cannot be read.
        if (targetView == null) {
            targetView = getChildAt(0);
            animationEndTop = targetView.getTop() + getPaddingTop();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The line is drawn after super.draw, so it lies over the children.
        progressDrawer.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // The child is measured to fill the padded content area exactly.
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        progressDrawer.setBounds(0, progressBarTop, getMeasuredWidth(), progressBarTop + progressBarHeight);
        if (getChildCount() > 0) {
            int childTop = targetOffsetTop + getPaddingTop();
            getChildAt(0).layout(getPaddingLeft(), childTop, getMeasuredWidth() - getPaddingRight(),
                    childTop + getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        }
    }

    /**
     * Every touch is first offered to the pull while the list is at its top.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (refreshing && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            refreshing = false;
        }
        // canScrollVertically(-1) being false means the child is at its top. onTouchEvent returns
        // true only while a pull is running, and then this view takes the gesture from the child;
        // it returns false for DOWN, so the child still gets the down.
        boolean handled = isEnabled() && !refreshing && !targetView.canScrollVertically(-1) && onTouchEvent(ev);
        return handled || super.onInterceptTouchEvent(ev);
    }

    /**
     * The list may not keep the pull from this view.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN starts a fresh pull measured from this point.
                currentProgress = 0;
                downY = ev.getY();
                prevY = downY;
                pulling = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float pulled = y - downY;
                if (pulling && !refreshing && pulled > touchSlop) {
                    // The pending return is dropped at each pull move, so it fires only after
                    // RETURN_DELAY ms with no move.
                    removeCallbacks(cancelPull);
                    if (pulled > distanceToTrigger) {
                        returnToStart.run();
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                        return true;
                    }
                    // Progress grows as the cube of the pulled fraction, since a factor of 1.5
                    // gives an exponent of 3. A pull of 120 of 240 px gives 0.5^3 = 0.125.
                    currentProgress = pullInterpolator.getInterpolation(pulled / distanceToTrigger);
                    progressDrawer.setProgress(currentProgress);
                    // Moving back up gives the slop back, so the list can reach its place again.
                    int offsetTop = (int) Math.min(prevY > y ? pulled - touchSlop : pulled, distanceToTrigger);
                    // The child's top ends at offsetTop, which is capped at the trigger distance.
                    setTargetOffsetTopAndBottom(offsetTop - targetView.getTop());
                    // A return is scheduled when moving down, or when the child is still at least
                    // the slop below the top; moving up near the top schedules none.
                    if (prevY <= y || targetView.getTop() >= touchSlop) {
                        postDelayed(cancelPull, RETURN_DELAY);
                    }
                    prevY = y;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling only ends the pull; a return already posted still runs
                // after its delay.
                pulling = false;
                break;
        }
        return false;
    }
}
