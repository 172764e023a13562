/*
 * Holds four identity strings as plain properties, with getters and setters but no checks and no
 * derived values, so each is null until it is set.
 */
package com.zensavex.ringmobile.mobile;

/**
 * The device identity the mobile platform returns for a CMEI.
 */
public class MobileResponseBean {

    private String deviceId;
    private String deviceNo;
    private String deviceSecret;
    /**
     * The product id is text, not a number, so letters and leading zeros are kept as they are.
     */
    private String productId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceSecret() {
        return deviceSecret;
    }

    public void setDeviceSecret(String deviceSecret) {
        this.deviceSecret = deviceSecret;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
