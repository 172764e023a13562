package com.zensavex.ringmobile.comconfig;

/**
 * The newest app version of the configuration server. updateMethod 0 no prompt, 2 a forced update,
 * others an optional one; storeType 2 opens the store, others download fileUrl. lastVersion (set by the
 * app) marks the installed app as up to date, showLastVersion whether to say so.
 */
public class AppVersionInfoBean {

    private String versionCode;
    private String fileUrl;
    private String remark;
    private int storeType;
    private int updateMethod;
    private int platform;
    private boolean lastVersion;
    private boolean showLastVersion;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getUpdateMethod() {
        return updateMethod;
    }

    public void setUpdateMethod(int updateMethod) {
        this.updateMethod = updateMethod;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public boolean isLastVersion() {
        return lastVersion;
    }

    public boolean getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(boolean lastVersion) {
        this.lastVersion = lastVersion;
    }

    public boolean getShowLastVersion() {
        return showLastVersion;
    }

    public void setShowLastVersion(boolean showLastVersion) {
        this.showLastVersion = showLastVersion;
    }
}
