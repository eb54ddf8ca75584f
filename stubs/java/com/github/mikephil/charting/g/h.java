// Stand-in for MPAndroidChart's ValueFormatter under its obfuscated name: the text of an axis label.
package com.github.mikephil.charting.g;

public interface h {
    String a(float value);
}
