// Stand-in for MPAndroidChart's LineChart: draws the entries as points joined by a line, optionally filled below, with
// the x labels along one side and the y labels beside the plot. It neither zooms nor highlights.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private static final int Y_LABELS = 6;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean drawGridBackground = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightIndicatorEnabled(boolean enabled) {
    }

    /** Draws the line in from left to right, in that time. */
    public void c(int millis) {
        animateIn(millis);
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineDataSet set = data.dataSet;
        List<String> xVals = data.xVals;
        // The y range is the entries' own minimum and maximum with no space added, so the axis
        // does not start at zero; MPAndroidChart's YAxis by default starts at zero and leaves
        // space above the largest value.
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Entry entry : set.entries) {
            min = Math.min(min, entry.getVal());
            max = Math.max(max, entry.getVal());
        }
        if (min == max) {
            min -= 1;
            max += 1;
        }
        float pad = 8 * density, textHeight = textPaint.getTextSize();
        float leftWidth = 0, rightWidth = 0, labelWidth = 0;
        for (int n = 0; n < Y_LABELS; n++) {
            float value = min + (max - min) * n / (Y_LABELS - 1);
            if (axisLeft.enabled)
                leftWidth = Math.max(leftWidth, textPaint.measureText(axisLeft.label(value)) + pad);
            if (axisRight.enabled)
                rightWidth = Math.max(rightWidth, textPaint.measureText(axisRight.label(value)) + pad);
        }
        for (String label : xVals)
            labelWidth = Math.max(labelWidth, textPaint.measureText(label) + pad);
        boolean bottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float xLabels = xAxis.enabled ? textHeight + pad : 0;
        RectF plot = new RectF(pad + Math.max(leftWidth, labelWidth / 2), pad + textHeight / 2 + (bottom ? 0 : xLabels),
                getWidth() - pad - Math.max(rightWidth, labelWidth / 2),
                getHeight() - pad - textHeight / 2 - (bottom ? xLabels : 0));

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }

        // Y labels, with a grid line at each
        paint.setStrokeWidth(density / 2);
        paint.setColor(Color.LTGRAY);
        for (int n = 0; n < Y_LABELS; n++) {
            float value = min + (max - min) * n / (Y_LABELS - 1);
            float y = plot.bottom - plot.height() * n / (Y_LABELS - 1);
            canvas.drawLine(plot.left, y, plot.right, y, paint);
            float baseline = y + textHeight / 3;
            textPaint.setTextAlign(Paint.Align.RIGHT);
            if (axisLeft.enabled)
                canvas.drawText(axisLeft.label(value), plot.left - pad / 2, baseline, textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            if (axisRight.enabled)
                canvas.drawText(axisRight.label(value), plot.right + pad / 2, baseline, textPaint);
        }

        // X labels, as many as fit side by side, with their grid lines and the axis line
        textPaint.setTextAlign(Paint.Align.CENTER);
        int step = Math.max(1, (int) Math.ceil(labelWidth * xVals.size() / plot.width()));
        for (int x = 0; x < xVals.size(); x += step) {
            float px = xPosition(plot, x);
            if (xAxis.drawGridLines)
                canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            if (xAxis.enabled)
                canvas.drawText(xVals.get(x), px, bottom ? plot.bottom + pad / 2 + textHeight : plot.top - pad / 2, textPaint);
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, bottom ? plot.bottom : plot.top, plot.right, bottom ? plot.bottom : plot.top, paint);
        }

        // The entries up to the animation's phase: the line, the fill below it, the points and their values
        Path line = new Path();
        float firstX = 0, lastX = 0;
        int drawn = 0;
        for (Entry entry : set.entries) {
            if (entry.getXIndex() > phase * (xVals.size() - 1))
                continue;
            float px = xPosition(plot, entry.getXIndex()), py = yPosition(plot, entry.getVal(), min, max);
            if (drawn++ == 0) {
                line.moveTo(px, py);
                firstX = px;
            } else
                line.lineTo(px, py);
            lastX = px;
        }
        if (set.drawFilled && drawn > 1) {
            Path fill = new Path(line);
            fill.lineTo(lastX, plot.bottom);
            fill.lineTo(firstX, plot.bottom);
            fill.close();
            paint.setColor(set.fillColor);
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.lineWidth * density);
        paint.setColor(set.color);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.circleColor);
        for (Entry entry : set.entries) {
            if (entry.getXIndex() > phase * (xVals.size() - 1))
                continue;
            float px = xPosition(plot, entry.getXIndex()), py = yPosition(plot, entry.getVal(), min, max);
            // Points are plain filled dots here, while MPAndroidChart by default draws each circle
            // with a hole in its middle.
            canvas.drawCircle(px, py, set.circleRadius * density, paint);
            if (set.drawValues)
                canvas.drawText(valueText(entry.getVal()), px, py - set.circleRadius * density - pad / 2, textPaint);
        }
    }

    private float xPosition(RectF plot, int x) {
        return plot.left + plot.width() * x / Math.max(1, data.xVals.size() - 1);
    }

    private static float yPosition(RectF plot, float value, float min, float max) {
        return plot.bottom - plot.height() * (value - min) / (max - min);
    }
}
