/*
 * Callback that delivers five integer real-time readings: steps, hr, bp, so and calories.
 */
package com.zensavex.blelibrary.listener;

public interface OnRealTimeDataListener {
    void backRealTimeData(int steps, int hr, int bp, int so, int calories);


}
