// Stand-in for MPAndroidChart's YAxis: its labels are written by the formatter given, else as plain numbers.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.g.h;

import java.text.DecimalFormat;

public class YAxis extends Component {
    private h formatter;

    public void a(h formatter) {
        this.formatter = formatter;
    }

    public String label(float value) {
        return formatter != null ? formatter.a(value) : new DecimalFormat("0.#").format(value);
    }
}
