// Stand-in for BluetoothKit's BleConnectResponse (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Result of a connect: code 0 with the device's profile, or a failure code with no profile. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
