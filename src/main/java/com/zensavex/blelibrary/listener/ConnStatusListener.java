/*
 * Callback reporting a connection status code, the state of the sync notification switch, and a
 * DeviceInfoBean.
 */
package com.zensavex.blelibrary.listener;

import com.zensavex.blelibrary.model.DeviceInfoBean;

public interface ConnStatusListener {

    void connStatus(int i);

    /**
     * 是否开同步通知功能
     */
    void setNoticeStatus(int state);

    void backDeviceInfo(DeviceInfoBean deviceInfoBean);

}
