// Stand-in for MPAndroidChart's Highlight under its obfuscated name: which entry is highlighted.
package com.github.mikephil.charting.g;

public class c {
    public final int xIndex;
    public final int dataSetIndex;

    public c(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }
}
