// Stand-in for MPAndroidChart's Legend: the stand-in's charts draw no legend, shown or not.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
