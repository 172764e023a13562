// Stand-in for BluetoothKit's BleWriteResponse (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.connect.response;

/** Result of a characteristic write (the device's answer, if any, comes as a notification). */
public interface BleWriteResponse {
    void onResponse(int code);
}
