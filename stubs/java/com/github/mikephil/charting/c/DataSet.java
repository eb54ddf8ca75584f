// Stand-in for MPAndroidChart's DataSet (base of the line and pie data sets): the entries, their label, and whether
// their values are written beside them.
package com.github.mikephil.charting.c;

import java.util.List;

public abstract class DataSet {
    public final List<h> entries;
    public final String label;
    public boolean drawValues = true;

    protected DataSet(List<h> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    /** The entry at that x index, or null. */
    public h entryForXIndex(int xIndex) {
        for (h entry : entries)
            if (entry.b() == xIndex)
                return entry;
        return null;
    }
}
