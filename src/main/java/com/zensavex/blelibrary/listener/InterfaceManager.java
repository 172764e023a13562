package com.zensavex.blelibrary.listener;

/**
 * Holds the listeners BleManager reports to; writeBackDataListener is replaced by every write.
 */
public class InterfaceManager {

    public WriteBackDataListener writeBackDataListener;
    public OnBleStatusBackListener onBleBackListener;
    public OnSendWriteDataListener onSendWriteDataListener;

    public void setWriteBackDataListener(WriteBackDataListener writeBackDataListener) {
        this.writeBackDataListener = writeBackDataListener;
    }
}
