// Stand-in for BluetoothKit's Constants (com.inuker.bluetooth.library), the codes its stand-in uses.
package com.inuker.bluetooth.library;

/** Request codes and connect-status values of the transport. */
public final class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    /** Passed to BleConnectStatusListener on connect. */
    public static final int STATUS_CONNECTED = 0x10;
    /** Passed to BleConnectStatusListener on disconnect. */
    public static final int STATUS_DISCONNECTED = 0x20;
    /** getConnectStatus values (android.bluetooth.BluetoothProfile's states). */
    public static final int STATUS_DEVICE_DISCONNECTED = 0;
    public static final int STATUS_DEVICE_CONNECTED = 2;

    private Constants() {
    }
}
