// Stand-in for MPAndroidChart's ValueFormatter: the text of an axis label.
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
