package com.zensavex.ringmobile.comconfig;

/**
 * The newest ring firmware of the configuration server. no200 (set by the app) means there is
 * nothing to install: the ring has this version or the server gave none.
 */
public class CommFirmwareBean {

    private String versionCode;
    private String fileUrl;
    private long fileSize;
    private String remark;
    private String currentDeviceVersion;
    private boolean no200;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCurrentDeviceVersion() {
        return currentDeviceVersion;
    }

    public void setCurrentDeviceVersion(String currentDeviceVersion) {
        this.currentDeviceVersion = currentDeviceVersion;
    }

    public boolean isNo200() {
        return no200;
    }

    public boolean getNo200() {
        return no200;
    }

    public void setNo200(boolean no200) {
        this.no200 = no200;
    }
}
