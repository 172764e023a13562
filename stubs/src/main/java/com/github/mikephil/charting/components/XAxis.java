// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

/** The x axis, drawn below the data. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /** Width of the widest label, in characters. */
    public int mLabelWidth = 1;

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
