/*
 * Callback that passes one raw byte array back to its implementer.
 */
package com.zensavex.blelibrary.listener;

public interface WriteBackDataListener {
    void backWriteData(byte[] data);
}
