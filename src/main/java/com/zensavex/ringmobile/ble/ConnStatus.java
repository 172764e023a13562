/*
 * Connection states the BLE service stores on the application object and compares against.
 */
package com.zensavex.ringmobile.ble;

public enum ConnStatus {
    DEFAULT_STATUS, CONNECTED, CONNECTING,DIS_CONNECT
}
