// Stand-in for MPAndroidChart's XAxis.XAxisPosition under its obfuscated name.
package com.github.mikephil.charting.b;

public enum j {
    TOP, BOTTOM
}
