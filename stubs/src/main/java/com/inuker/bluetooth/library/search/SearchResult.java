// Stand-in for BluetoothKit's SearchResult (com.inuker.bluetooth.library), for this app's calls.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

/** One advertisement heard by a scan: the device, its signal strength and its advertised name. */
public class SearchResult {

    public final BluetoothDevice device;
    public final int rssi;
    private final String name;

    public SearchResult(BluetoothDevice device, int rssi, String name) {
        this.device = device;
        this.rssi = rssi;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
