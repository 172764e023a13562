// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

/** A y axis, on the left or right of the data. */
public class YAxis extends AxisBase {
}
