// Stand-in for BluetoothKit's BleConnectStatusListener (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.connect.listener;

/** Told of every connect (Constants.STATUS_CONNECTED) and disconnect (STATUS_DISCONNECTED) of a MAC. */
public interface BleConnectStatusListener {
    void onConnectStatusChanged(String mac, int status);
}
