// Stand-in for MPAndroidChart's DataSet (base of the line and pie data sets): the entries, their label, and whether
// their values are written beside them.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet {
    public final List<Entry> entries;
    public final String label;
    public boolean drawValues = true;

    protected DataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** The entry at that x index, or null. */
    public Entry entryForXIndex(int xIndex) {
        for (Entry entry : entries)
            if (entry.getXIndex() == xIndex)
                return entry;
        return null;
    }
}
