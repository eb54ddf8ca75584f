// Stand-in for MPAndroidChart's PieDataSet, its float setters under their obfuscated names: the slice colours, the gap
// between slices (in degrees) and how far a highlighted slice stands out (in dp).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public class PieDataSet extends DataSet {
    public List<Integer> colors = Collections.singletonList(Color.GRAY);
    public float sliceSpace, selectionShift = 8f;

    public PieDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void a(float sliceSpace) {
        // Stored unclamped; the library's setter clamps the gap to a bounded range.
        this.sliceSpace = sliceSpace;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void b(float selectionShift) {
        this.selectionShift = selectionShift;
    }
}
