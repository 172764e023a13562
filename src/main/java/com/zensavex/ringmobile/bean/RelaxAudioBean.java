/*
 * Describes one relax audio list entry: its id, name, VIP status, cover image URL, file duration
 * and play count. The setters store values as given and do no validation. Unset ints read as 0 and
 * unset strings as null, so an empty bean shows a zero duration and a zero play count.
 */
package com.zensavex.ringmobile.bean;

public class RelaxAudioBean {

    private int audioId;
    private String audioName;
    /**
     * vipStatus is an int code, not a boolean; this class gives no meaning to any particular
     * value.
     */
    private int vipStatus;
    private String coverImgUrl;
    private int fileDuration;
    private int playCount;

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
}
