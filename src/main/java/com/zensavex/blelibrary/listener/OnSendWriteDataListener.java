/*
 * Callback that hands its implementer a byte array that is to be sent.
 */
package com.zensavex.blelibrary.listener;

public interface OnSendWriteDataListener {
    /**
     * 需要发送的数据
     *
     * @param datas
     */
    void sendWriteData(byte[] datas);
}
