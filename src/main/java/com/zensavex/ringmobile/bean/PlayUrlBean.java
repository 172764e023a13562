/*
 * Carries the result of a playback URL lookup: a success flag, the audio id, the file URL, a like
 * status and a content string. It has only plain getters and setters with no checks. Every field
 * keeps its default (false, 0 or null) until it is set.
 */
package com.zensavex.ringmobile.bean;

public class PlayUrlBean {

    private boolean isSuccess;
    private int audio_id;
    private String fileUrl;
    private int likeStatus;
    private String content;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(int audio_id) {
        this.audio_id = audio_id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
