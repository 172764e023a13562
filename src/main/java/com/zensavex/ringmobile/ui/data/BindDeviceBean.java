package com.zensavex.ringmobile.ui.data;

/**
 * The ring bound to the account: its name and CMEI.
 */
public class BindDeviceBean {

    private String deviceName;
    private String cmei;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getCmei() {
        return cmei;
    }

    public void setCmei(String cmei) {
        this.cmei = cmei;
    }
}
