// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written from this app's calls.
package com.github.mikephil.charting.interfaces.datasets;

/** What LineData holds; LineDataSet is the one kind there is. */
public interface ILineDataSet {
}
