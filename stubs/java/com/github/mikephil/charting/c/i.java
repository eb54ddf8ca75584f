// Stand-in for MPAndroidChart's LineData under its obfuscated name.
package com.github.mikephil.charting.c;

import java.util.List;

public class i extends ChartData<j> {
    public i(List<String> xVals, j dataSet) {
        super(xVals, dataSet);
    }
}
