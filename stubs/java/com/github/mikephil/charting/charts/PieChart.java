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

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

public class PieChart extends Chart<PieData> {
    /** Slices start at the top and go clockwise. */
    private static final float START_ANGLE = 270f;

    /** Radii of the hole and of the see-through circle around it, in percent of the ring's. */
    private float holeRadius = 50f, transparentCircleRadius = 55f;
    private boolean holeColorTransparent, usePercentValues, drawSliceText = true;
    private String centerText = "";
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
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

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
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
    public void animateXY(int xMillis, int yMillis) {
        animateIn(Math.max(xMillis, yMillis));
    }

    /** Highlights the slice of that x index (null, or an index with no slice: none) and tells the listener. */
    public void a(Highlight highlight) {
        Entry entry = highlight == null || data == null ? null : data.dataSet.entryForXIndex(highlight.xIndex);
        this.highlight = entry != null ? highlight : null;
        invalidate();
        if (listener == null)
            return;
        if (entry != null)
            listener.onValueSelected(entry, highlight.dataSetIndex, highlight);
        else
            listener.onNothingSelected();
    }

    /**
     * Only taps are handled; dragging does not turn the pie, as MPAndroidChart's rotation, on by
     * default, would.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData())
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry entry = entryAt(event.getX(), event.getY());
            boolean again = entry != null && highlight != null && highlight.xIndex == entry.getXIndex();
            a(entry == null || again ? null : new Highlight(entry.getXIndex(), 0));
        }
        return true;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - data.dataSet.selectionShift * density;
    }

    private float total() {
        float total = 0;
        for (Entry entry : data.dataSet.entries)
            total += entry.getVal();
        return total;
    }

    /** The entry of the slice at that point of the view, or null. */
    private Entry entryAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f, total = total();
        double distance = Math.hypot(dx, dy), radius = radius();
        if (total <= 0 || distance > radius || distance < radius * holeRadius / 100)
            return null;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - START_ANGLE + 720) % 360;
        for (Entry entry : data.dataSet.entries) {
            angle -= entry.getVal() / total * 360;
            if (angle < 0)
                return entry;
        }
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.dataSet;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius(), total = total();
        float hole = radius * holeRadius / 100;
        float angle = START_ANGLE;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int n = 0; total > 0 && n < set.entries.size(); n++) {
            Entry entry = set.entries.get(n);
            float sweep = entry.getVal() / total * 360 * phase;
            float gap = Math.min(set.sliceSpace, sweep), outer = radius;
            if (highlight != null && highlight.xIndex == entry.getXIndex())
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
                canvas.drawText(usePercentValues ? valueText(entry.getVal() / total * 100) + " %"
                        : valueText(entry.getVal()), textX, textY, textPaint);
            if (drawSliceText && entry.getXIndex() < data.xVals.size())
                canvas.drawText(data.xVals.get(entry.getXIndex()), textX, textY + textPaint.getTextSize(), textPaint);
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
        // The centre text is drawn as a single line, while MPAndroidChart breaks it at line feeds.
        canvas.drawText(centerText, cx, cy - (centerTextPaint.ascent() + centerTextPaint.descent()) / 2, centerTextPaint);
    }
}
