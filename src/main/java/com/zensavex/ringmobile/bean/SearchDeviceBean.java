/*
 * Pairs a scanned BluetoothDevice with the RSSI reported for it. Setters can replace either field.
 */
package com.zensavex.ringmobile.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by the scan with its signal strength.
 */
public class SearchDeviceBean {

    private BluetoothDevice bluetoothDevice;
    /**
     * RSSI is in dBm and negative, so a stronger signal is closer to 0: -50 is stronger than -80.
     */
    private int rssi;

    public SearchDeviceBean(BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
