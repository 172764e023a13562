package com.zensavex.ringmobile.comconfig;

/**
 * A document URL of the configuration server: type 0 user agreement, 1 privacy policy.
 */
public class CommonUrlBean {

    private int type;
    private String fileUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
