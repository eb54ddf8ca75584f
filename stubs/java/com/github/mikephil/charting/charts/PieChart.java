// Stand-in for MPAndroidChart's PieChart: draws the entries as slices of a ring around a hole with a centre text, the
// highlighted slice standing out; a tap on a slice highlights it, a tap elsewhere or on it again clears it, and the
// selection listener hears of each change.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.c.l;
import com.github.mikephil.charting.c.m;

public class PieChart extends Chart<l> {
    /** Slices start at the top and go clockwise. */
    private static final float START_ANGLE = 270f;

    /** Radii of the hole and of the see-through circle around it, in percent of the ring's. */
    private float holeRadius = 50f, transparentCircleRadius = 55f;
    private boolean holeColorTransparent, usePercentValues, drawSliceText = true;
    private String centerText = "";
    private com.github.mikephil.charting.e.c listener;
    private com.github.mikephil.charting.g.c highlight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(12 * density);
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
        invalidate();
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.e.c listener) {
        this.listener = listener;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setHoleColorTransparent(boolean transparent) {
        holeColorTransparent = transparent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    /** Sets the centre text size, in dp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(size * density);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public void setDrawSliceText(boolean drawSliceText) {
        this.drawSliceText = drawSliceText;
        invalidate();
    }

    /** Sweeps the slices in, in the longer of the two times. */
    public void a(int xMillis, int yMillis) {
        animateIn(Math.max(xMillis, yMillis));
    }

    /** Highlights the slice of that x index (null, or an index with no slice: none) and tells the listener. */
    public void a(com.github.mikephil.charting.g.c highlight) {
        h entry = highlight == null || data == null ? null : data.dataSet.entryForXIndex(highlight.xIndex);
        this.highlight = entry != null ? highlight : null;
        invalidate();
        if (listener == null)
            return;
        if (entry != null)
            listener.a(entry, highlight.dataSetIndex, highlight);
        else
            listener.a();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData())
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            h entry = entryAt(event.getX(), event.getY());
            boolean again = entry != null && highlight != null && highlight.xIndex == entry.b();
            a(entry == null || again ? null : new com.github.mikephil.charting.g.c(entry.b(), 0));
        }
        return true;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - data.dataSet.selectionShift * density;
    }

    private float total() {
        float total = 0;
        for (h entry : data.dataSet.entries)
            total += entry.c();
        return total;
    }

    /** The entry of the slice at that point of the view, or null. */
    private h entryAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f, total = total();
        double distance = Math.hypot(dx, dy), radius = radius();
        if (total <= 0 || distance > radius || distance < radius * holeRadius / 100)
            return null;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720) % 360;
        for (h entry : data.dataSet.entries) {
            angle -= entry.c() / total * 360;
            if (angle < 0)
                return entry;
        }
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        m set = data.dataSet;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius(), total = total();
        float hole = radius * holeRadius / 100;
        float angle = START_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int n = 0; total > 0 && n < set.entries.size(); n++) {
            h entry = set.entries.get(n);
            float sweep = entry.c() / total * 360 * phase;
            float gap = Math.min(set.sliceSpace, sweep), outer = radius;
            if (highlight != null && highlight.xIndex == entry.b())
                outer += set.selectionShift * density;
            Path slice = new Path();
            slice.arcTo(new RectF(cx - outer, cy - outer, cx + outer, cy + outer), angle + gap / 2, sweep - gap);
            slice.arcTo(new RectF(cx - hole, cy - hole, cx + hole, cy + hole), angle + sweep - gap / 2, gap - sweep);
            slice.close();
            paint.setColor(set.colors.get(n % set.colors.size()));
            canvas.drawPath(slice, paint);

            double middle = Math.toRadians(angle + sweep / 2);
            float textX = cx + (float) Math.cos(middle) * (radius + hole) / 2;
            float textY = cy + (float) Math.sin(middle) * (radius + hole) / 2;
            if (set.drawValues)
                canvas.drawText(usePercentValues ? valueText(entry.c() / total * 100) + " %" : valueText(entry.c()),
                        textX, textY, textPaint);
            if (drawSliceText && entry.b() < data.xVals.size())
                canvas.drawText(data.xVals.get(entry.b()), textX, textY + textPaint.getTextSize(), textPaint);
            angle += sweep;
        }

        paint.setColor(Color.WHITE);
        if (!holeColorTransparent)
            canvas.drawCircle(cx, cy, hole, paint);
        if (transparentCircleRadius > holeRadius) {
            float ring = radius * (transparentCircleRadius - holeRadius) / 100;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, hole + ring / 2, paint);
        }
        canvas.drawText(centerText, cx, cy - (centerTextPaint.ascent() + centerTextPaint.descent()) / 2, centerTextPaint);
    }
}
