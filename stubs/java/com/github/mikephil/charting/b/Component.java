// Stand-in for MPAndroidChart's ComponentBase (base of the legend and the axes): whether the part is shown.
package com.github.mikephil.charting.b;

public abstract class Component {
    public boolean enabled = true;

    public void c(boolean enabled) {
        this.enabled = enabled;
    }
}
