// Stand-in for MPAndroidChart's OnChartValueSelectedListener.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Highlight;

public interface OnChartValueSelectedListener {
    /** An entry was highlighted. */
    void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight);

    /** Nothing is highlighted any more. */
    void onNothingSelected();
}
