// Stand-in for MPAndroidChart's XAxis: where its labels go, and whether its grid lines and its axis line are drawn
// (its two boolean setters keep their obfuscated names a and b).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    public XAxisPosition position = XAxisPosition.TOP;
    public boolean drawGridLines = true, drawAxisLine = true;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void b(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public enum XAxisPosition {
        /**
         * The library also has the BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE positions.
         */
        TOP, BOTTOM
    }
}
