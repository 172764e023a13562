// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.components;

/** The chart's description text settings. */
public class Description extends ComponentBase {
}
