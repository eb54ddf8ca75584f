// Stand-in for MPAndroidChart's XAxis under its obfuscated name: where its labels go, and whether its grid lines and
// its axis line are drawn.
package com.github.mikephil.charting.b;

public class i extends Component {
    public j position = j.TOP;
    public boolean drawGridLines = true, drawAxisLine = true;

    public void a(j position) {
        this.position = position;
    }

    public void a(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void b(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }
}
