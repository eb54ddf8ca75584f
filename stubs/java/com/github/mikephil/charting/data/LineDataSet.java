// Stand-in for MPAndroidChart's LineDataSet, its setters under their obfuscated names: how the line, its points and the
// area below it are drawn (sizes in dp).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet {
    public float lineWidth = 1f, circleRadius = 4f;
    public int color = Color.GRAY, circleColor = color, fillColor = color;
    public boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Sets the radius of the point circles. */
    public void a(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /** Sets the line width. */
    public void b(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /** Sets the line colour. */
    public void a(int color) {
        this.color = color;
    }

    /** Sets the circle colour. */
    public void d(int circleColor) {
        this.circleColor = circleColor;
    }

    /** Sets the fill colour. */
    public void g(int fillColor) {
        this.fillColor = fillColor;
    }

    /** Sets the highlight colour: the stand-in's line chart highlights nothing. */
    public void h(int highlightColor) {
    }

    /** Whether the area below the line is filled. */
    public void b(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }
}
