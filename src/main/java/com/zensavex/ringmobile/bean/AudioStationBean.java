/*
 * Plain data holder for one audio station entry, with host and cover image details plus numeric
 * counters; it does no checks, so unset strings stay null and numbers stay 0.
 */
package com.zensavex.ringmobile.bean;

public class AudioStationBean {
    private String compereAvatar;
    private String compereName;
    private String coverImgUrl;
    /**
     * Numeric fields are ints with no range check, and this class does not fix the unit of
     * fileDuration.
     */
    private int fileDuration;
    private int playCount;
    /**
     * radioId defaults to 0 when the object is built without setting it, so here 0 cannot be told
     * apart from a missing id.
     */
    private int radioId;
    private String radioName;
    /**
     * vipStatus is a bare int code; this class gives no meaning to its values, so callers decide
     * what each one means.
     */
    private int vipStatus;

    public String getCompereAvatar() {
        return compereAvatar;
    }

    public void setCompereAvatar(String compereAvatar) {
        this.compereAvatar = compereAvatar;
    }

    public String getCompereName() {
        return compereName;
    }

    public void setCompereName(String compereName) {
        this.compereName = compereName;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public int getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getRadioId() {
        return radioId;
    }

    public void setRadioId(int radioId) {
        this.radioId = radioId;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }
}
