// Stand-in for BluetoothKit's BleReadResponse (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.connect.response;

/** Result of a characteristic read: code 0 with the value, or a failure code with null. */
public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
