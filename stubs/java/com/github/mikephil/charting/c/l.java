// Stand-in for MPAndroidChart's PieData under its obfuscated name.
package com.github.mikephil.charting.c;

import java.util.List;

public class l extends ChartData<m> {
    public l(List<String> xVals, m dataSet) {
        super(xVals, dataSet);
    }
}
