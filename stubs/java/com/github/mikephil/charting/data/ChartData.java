// Stand-in for MPAndroidChart's ChartData (base of the line and pie data): the x labels and one data set.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T extends DataSet> {
    public final List<String> xVals;
    /**
     * One set, where the library's ChartData keeps a list of them.
     */
    public final T dataSet;

    protected ChartData(List<String> xVals, T dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /** The number of entries. */
    public int k() {
        return dataSet.entries.size();
    }
}
