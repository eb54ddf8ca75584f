// Stand-in for MPAndroidChart's Entry under its obfuscated name: a value at an x index.
package com.github.mikephil.charting.c;

public class h {
    private float value;
    private final int xIndex;

    public h(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public void b(float value) {
        this.value = value;
    }

    public float c() {
        return value;
    }

    /** The x index. */
    public int b() {
        return xIndex;
    }
}
