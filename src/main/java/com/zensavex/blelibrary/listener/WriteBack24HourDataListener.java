/*
 * Callback that delivers a list of byte-array packets together with an integer type.
 */
package com.zensavex.blelibrary.listener;

import java.util.List;

public interface WriteBack24HourDataListener {
    void onWriteBack(int type, List<byte[]> datas);
}
