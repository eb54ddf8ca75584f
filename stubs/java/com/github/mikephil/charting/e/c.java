// Stand-in for MPAndroidChart's OnChartValueSelectedListener under its obfuscated name.
package com.github.mikephil.charting.e;

public interface c {
    /** An entry was highlighted. */
    void a(com.github.mikephil.charting.c.h entry, int dataSetIndex, com.github.mikephil.charting.g.c highlight);

    /** Nothing is highlighted any more. */
    void a();
}
