// Stand-in for MPAndroidChart's Chart (base of LineChart and PieChart): a view that draws its data, or its no-data
// text when it has none. It draws no description and no legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

import java.text.DecimalFormat;

public abstract class Chart<D extends ChartData<?>> extends View {
    /** The paint of the no-data text. */
    public static final int PAINT_INFO = 7;

    protected D data;
    /** The share of the chart drawn, below 1 while it animates in. */
    protected float phase = 1f;
    protected final float density = getResources().getDisplayMetrics().density;
    /** Paint of the axis labels and the value texts. */
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    /**
     * Empty by default here, while MPAndroidChart shows its own default no-data message.
     */
    private String noDataText = "";

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(Color.DKGRAY);
        infoPaint.setTextSize(12 * density);
        infoPaint.setColor(Color.GRAY);
        infoPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public void setDescription(String description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    /** The paint of that kind. */
    public Paint getPaint(int which) {
        // Any kind but PAINT_INFO gives null here, whereas MPAndroidChart's getPaint also returns
        // its description, legend and other paints.
        return which == PAINT_INFO ? infoPaint : null;
    }

    /** Draws the chart in, from nothing to whole, in that time. */
    protected void animateIn(int millis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(millis);
        animator.addUpdateListener(animation -> {
            phase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected static String valueText(float value) {
        return new DecimalFormat("0.#").format(value);
    }

    protected boolean hasData() {
        return data != null && data.k() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasData())
            drawData(canvas);
        else
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
    }

    protected abstract void drawData(Canvas canvas);
}
