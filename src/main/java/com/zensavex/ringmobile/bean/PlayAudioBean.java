/*
 * Holds one playable audio item that can be any of the three kinds named by the audioType code.
 * The id, name, image, source URL, played and playing flags and time count apply to every kind. A
 * station group and a white-noise field hold values for one kind only, and stay at Java defaults
 * (0, false, null) when not set. getNameForType is the only method with logic: it turns the type
 * code into a localized label using the caller's Context. toString prints every field except
 * whiteNoiseUrl.
 */
package com.zensavex.ringmobile.bean;

import android.content.Context;

import com.zensavex.ringmobile.R;

public class PlayAudioBean {

    /**
     * 音频类型，0：白噪音；1：放松音频；2：电台音频
     */
    private int audioType;
    /**
     * isPlayed and isPlaying are separate flags; no setter changes the other one, so whoever
     * updates the bean must keep the pair consistent.
     */
    private boolean isPlayed;
    private int audioId;
    private String audioImageUrl;
    private String audioName;
    private String audioSourceUrl;
    private boolean isPlaying;
    private int audioTimeCount;

    //电台
    private int likeStatus;
    /**
     * likeStatus, playCount and vipStatus are plain ints with no range check, so any value given
     * to their setters is kept as is.
     */
    private int playCount;
    private int vipStatus;
    private String audio_rad;
    private String heardImg;
    private String hostName;

    //白噪
    private int whiteNoiseUrl;



    private String  audioStationDesc;//电台描述

    public String getAudioStationDesc() {
        return audioStationDesc;
    }

    public void setAudioStationDesc(String audioStationDesc) {
        this.audioStationDesc = audioStationDesc;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public String getAudioImageUrl() {
        return audioImageUrl;
    }

    public void setAudioImageUrl(String audioImageUrl) {
        this.audioImageUrl = audioImageUrl;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getAudioTimeCount() {
        return audioTimeCount;
    }

    public void setAudioTimeCount(int audioTimeCount) {
        this.audioTimeCount = audioTimeCount;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getAudio_rad() {
        return audio_rad;
    }

    public void setAudio_rad(String audio_rad) {
        this.audio_rad = audio_rad;
    }

    public String getHeardImg() {
        return heardImg;
    }

    public void setHeardImg(String heardImg) {
        this.heardImg = heardImg;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public String getAudioSourceUrl() {
        return audioSourceUrl;
    }

    public void setAudioSourceUrl(String audioSourceUrl) {
        this.audioSourceUrl = audioSourceUrl;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getWhiteNoiseUrl() {
        return whiteNoiseUrl;
    }

    public void setWhiteNoiseUrl(int whiteNoiseUrl) {
        this.whiteNoiseUrl = whiteNoiseUrl;
    }

    // 返回名称
    public String getNameForType(Context mContext){
        if(audioType == 0){
            return mContext.getResources().getString(R.string.string_white_noise);
        }else if(audioType == 1){
            return mContext.getResources().getString(R.string.string_relax_audio);
        }else{
            return mContext.getResources().getString(R.string.string_audio_station);
        }
    }

    @Override
    public String toString() {
        return "PlayAudioBean{" +
                "audioType=" + audioType +
                ", isPlayed=" + isPlayed +
                ", audioId=" + audioId +
                ", audioImageUrl='" + audioImageUrl + '\'' +
                ", audioName='" + audioName + '\'' +
                ", audioSourceUrl='" + audioSourceUrl + '\'' +
                ", isPlaying=" + isPlaying +
                ", audioTimeCount=" + audioTimeCount +
                ", likeStatus=" + likeStatus +
                ", playCount=" + playCount +
                ", vipStatus=" + vipStatus +
                ", audio_rad='" + audio_rad + '\'' +
                ", heardImg='" + heardImg + '\'' +
                ", hostName='" + hostName + '\'' +
                ", audioStationDesc='" + audioStationDesc + '\'' +
                '}';
    }
}
