/*
 * Callback that delivers a version string and an integer battery value together.
 */
package com.zensavex.blelibrary.listener;

public interface OnReadVersionAndBatteryListener {
    void backVersionInfoAndBattery(String version, int battery);

}
