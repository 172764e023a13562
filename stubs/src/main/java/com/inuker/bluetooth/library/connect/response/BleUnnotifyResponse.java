// Stand-in for BluetoothKit's BleUnnotifyResponse (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.connect.response;

/** Result of ending a subscription. */
public interface BleUnnotifyResponse {
    void onResponse(int code);
}
