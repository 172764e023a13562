// Stand-in for BluetoothKit's BleNotifyResponse (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/** Result of a subscription, then every value the device notifies on that characteristic. */
public interface BleNotifyResponse {
    void onResponse(int code);

    void onNotify(UUID service, UUID character, byte[] value);
}
