// Stand-in for MPAndroidChart's YAxis: its labels are written by the formatter given, else as plain numbers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends ComponentBase {
    private ValueFormatter formatter;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String label(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : new DecimalFormat("0.#").format(value);
    }
}
