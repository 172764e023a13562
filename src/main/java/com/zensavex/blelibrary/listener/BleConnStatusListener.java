/*
 * Callback for a connection status change, given a mac string and an integer status code.
 */
package com.zensavex.blelibrary.listener;

public interface BleConnStatusListener {

    void onConnectStatusChanged(String mac, int status);

}
