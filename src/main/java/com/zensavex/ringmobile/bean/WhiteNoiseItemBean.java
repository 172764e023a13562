/*
 * Describes one white-noise track: its id, name, VIP status, two image URLs, a color string,
 * duration, play count, audio URL, a checked flag and its own volume. The volume is the only field
 * that starts at a non-default value, 50.0. A new item therefore already has a usable volume while
 * every other field is 0, false or null. Setters store values exactly as given.
 */
package com.zensavex.ringmobile.bean;

public class WhiteNoiseItemBean {

    private int audioId;
    private String audioName;
    private int vipStatus;
    private String coverImgUrl;
    private String otherImgUrl;
    /**
     * colorNo is kept as a String, so whatever format the setter receives is stored and returned
     * without parsing.
     */
    private String colorNo;
    private int fileDuration;
    private int playCount;
    /**
     * Defaults to false and changes only through setChecked; nothing here keeps other items
     * unchecked when this one is checked.
     */
    private boolean isChecked;
    //音量
    private float  voiceValue = (float) 50.0;

    private String audioUrl;

    public float getVoiceValue() {
        return voiceValue;
    }

    /**
     * Stores any float unchanged, such as 150 or -5, with no clamping to a range, and replaces the
     * 50.0 start value.
     */
    public void setVoiceValue(float voiceValue) {
        this.voiceValue = voiceValue;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getOtherImgUrl() {
        return otherImgUrl;
    }

    public void setOtherImgUrl(String otherImgUrl) {
        this.otherImgUrl = otherImgUrl;
    }

    public String getColorNo() {
        return colorNo;
    }

    public void setColorNo(String colorNo) {
        this.colorNo = colorNo;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
