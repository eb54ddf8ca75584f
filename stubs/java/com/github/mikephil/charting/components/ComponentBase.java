// Stand-in for MPAndroidChart's ComponentBase (base of the legend and the axes): whether the part is shown.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
