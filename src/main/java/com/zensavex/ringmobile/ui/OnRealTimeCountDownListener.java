/*
 * Callback contract: implementers receive an int count through backCountTime.
 */
package com.zensavex.ringmobile.ui;

public interface OnRealTimeCountDownListener {

    void backCountTime(int count);
}
