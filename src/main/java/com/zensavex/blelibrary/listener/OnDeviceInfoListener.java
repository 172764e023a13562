/*
 * Single callback that hands a DeviceInfoBean to its implementer.
 */
package com.zensavex.blelibrary.listener;

import com.zensavex.blelibrary.model.DeviceInfoBean;

public interface OnDeviceInfoListener {
    void backDeviceInfo(DeviceInfoBean deviceInfoBean);
}
