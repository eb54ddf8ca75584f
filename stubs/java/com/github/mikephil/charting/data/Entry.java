// Stand-in for MPAndroidChart's Entry: a value at an x index.
package com.github.mikephil.charting.data;

public class Entry {
    private float value;
    private final int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public void setVal(float value) {
        this.value = value;
    }

    public float getVal() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
