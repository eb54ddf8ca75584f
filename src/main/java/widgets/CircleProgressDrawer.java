package widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Draws either a static progress circle or a looping colour animation, both clipped to bounds.
 */
final class CircleProgressDrawer {
    private View view;
    private Rect bounds = new Rect();
    private static final Interpolator interpolator = Interpolators.getDefault();
    private final Paint paint = new Paint();
    private final RectF arcBounds = new RectF();
    private float progress;
    int state = DEFAULT;
    private int baseColor;
    private int highlightColorTop;
    private int highlightColorBottom;
    private int accentColor;
    private static final int DEFAULT = 0;
    /**
     * One loop lasts 2000 ms, and the reveal after stop lasts 1000 ms.
     */
    private static final int ANIMATION_DURATION = 2000;
    private static final int FINISH_DURATION = 1000;
    private long startTime;
    private boolean running;
    private long stopTime;

    public CircleProgressDrawer(View v) {
        view = v;
        baseColor = 0xb3000000;
        highlightColorTop = 0x80000000;
        highlightColorBottom = 0x4d000000;
        accentColor = 0x1a000000;
    }

    private void drawCircle(Canvas c, float x, float y, int color, float fraction) {
        paint.setColor(color);
        c.save();
        c.translate(x, y);
        final float scale = interpolator.getInterpolation(fraction);
        c.scale(scale, scale);
        c.drawCircle(0, 0, x, paint);
        c.restore();
    }

    private void drawCurrentCircle(Canvas c, int cx, int cy) {
        paint.setColor(baseColor);
        // The radius is cx times progress. For example, bounds 200 px wide with progress 0.5 give
        // a radius of 50 px.
        c.drawCircle(cx, cy, cx * progress, paint);
    }

    public Rect getBounds() {
        return bounds;
    }

    void setProgress(float progress) {
        this.progress = progress;
        startTime = 0;
        ViewCompat.postInvalidateOnAnimation(view);
    }

    void setBounds(int left, int top, int right, int bottom) {
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
    }

    void draw(Canvas canvas) {
        final int width = bounds.width();
        final int height = bounds.height();
        final int cx = width / 2;
        final int cy = height / 2 + bounds.top;
        final int saveCount = canvas.save();
        canvas.clipRect(bounds);

        // When idle, the circle is drawn only for progress within 0 to 1. At 0 nothing is drawn.
        if (!running && stopTime <= 0) {
            if (progress > 0 && progress <= 1f) {
                drawCurrentCircle(canvas, cx, cy);
            }
            canvas.restoreToCount(saveCount);
        } else {

            final long currentAnimationTime = AnimationUtils.currentAnimationTimeMillis();

            // The time within the current loop, divided by 20, gives a step from 0 to 100. For
            // example, 1300 ms gives 65.
            final long loopTime = (currentAnimationTime - startTime) % ANIMATION_DURATION;
            // This counts completed loops. During the first loop the background is always
            // baseColor.
            final long loopCount = (currentAnimationTime - startTime) / ANIMATION_DURATION;

            final float step = loopTime / 20f;

            int restoreCount = -1;

            if (!running) {
                // Finishing: reveal the colors through a widening band
                if (currentAnimationTime - stopTime >= FINISH_DURATION) {
                    stopTime = 0;
                    canvas.restoreToCount(saveCount);
                    return;
                }
                // This is the fraction of the finish time elapsed. For example, 500 ms gives 0.5.
                float percentComplete = (currentAnimationTime - stopTime) % FINISH_DURATION / 10f / 100f;

                float innerRadius = (width / 2);

                float currentRadius = interpolator.getInterpolation(percentComplete) * innerRadius;

                arcBounds.set(cx - currentRadius, 0, cx + currentRadius, height + bounds.top);
                restoreCount = canvas.saveLayerAlpha(arcBounds, 0, 0);
            }

            if (loopCount == 0) {
                canvas.drawColor(baseColor);
            } else if (step >= 0f && step < 25f) {
                canvas.drawColor(accentColor);
            } else if (step >= 25f && step < 50f) {
                canvas.drawColor(baseColor);
            } else if (step >= 50f && step < 75f) {
                canvas.drawColor(highlightColorTop);
            } else {
                canvas.drawColor(highlightColorBottom);
            }

            // Each circle is drawn over a 50-unit window of step, and its scale input rises by
            // 0.02 per unit. The first circle starts at 0.5.
            if (step >= 0f && step <= 25f) {
                drawCircle(canvas, cx, cy, baseColor, ((step + 25f) * 2) / 100f);
            }
            if (step >= 0f && step <= 50f) {
                drawCircle(canvas, cx, cy, highlightColorTop, (step * 2) / 100f);
            }
            if (step >= 25f && step <= 75f) {
                drawCircle(canvas, cx, cy, highlightColorBottom, ((step - 25f) * 2) / 100f);
            }
            if (step >= 50f && step <= 100f) {
                drawCircle(canvas, cx, cy, accentColor, ((step - 50f) * 2) / 100f);
            }
            if (step >= 75f && step <= 100f) {
                drawCircle(canvas, cx, cy, baseColor, ((step - 75f) * 2) / 100f);
            }

            // The progress circle is redrawn unclipped by the reveal layer only during the finish
            // phase.
            if (progress > 0 && restoreCount != -1) {
                canvas.restoreToCount(saveCount);
                canvas.save();
                canvas.clipRect(bounds);
                drawCurrentCircle(canvas, cx, cy);
            }

            ViewCompat.postInvalidateOnAnimation(view);

            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * This has no effect while running. Otherwise it clears progress and restarts the loop clock.
     */
    void start() {
        if (!running) {
            progress = 0;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            running = true;
            view.postInvalidate();
        }
    }

    void stop() {
        // Recording stopTime starts the finish phase, and stopping again while not running has no
        // effect.
        if (running) {
            progress = 0;
            stopTime = AnimationUtils.currentAnimationTimeMillis();
            running = false;
            view.postInvalidate();
        }
    }
}
