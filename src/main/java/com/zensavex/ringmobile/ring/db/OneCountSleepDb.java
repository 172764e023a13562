/*
 * A LitePal-mapped summary of one night's sleep for a device and user: when sleep began and ended,
 * the total, and how that total splits into deep, light, REM and awake time. Every value is a
 * plain field written by its own setter. Nothing here adds the stage times up or checks them
 * against totalSleepTime, so the caller must keep them consistent. isNoData marks a row that
 * stands for a day with no recorded sleep.
 */
package com.zensavex.ringmobile.ring.db;

import org.litepal.crud.LitePalSupport;

public class OneCountSleepDb extends LitePalSupport {

    /**
     * This row id is set only through set_id, and toString leaves it out.
     */
    private long _id;
    private String deviceMac;
    private String deviceName;
    private String userId;
    /**
     * This key for the day is kept as text, so it is compared and queried as a string, not as a
     * date.
     */
    private String sleepDay; //Today.YMD;
    private int totalSleepTime;//睡眠的总时长  ss
    /**
     * The start and end times are ints kept beside the durations. No method here relates them; for
     * example, nothing checks end minus start against the total.
     */
    private int sleepStartTime; //入睡时间 ss
    private int sleepEndTime;//起床时间 ss
    private int deepTotalTime;// deep深睡时间  ss
    private int lightTotalTime;//light浅睡时间  ss
    private int remTotalTime;//rem快速眼动时间   ss
    private int awakeTotalTime;//觉醒的时间 ss
    private boolean isNoData;//是否是没有数据   为true时候则是没有数据

    public String getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(String sleepDay) {
        this.sleepDay = sleepDay;
    }

    public int getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setTotalSleepTime(int totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }

    public int getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(int sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public int getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(int sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    public int getDeepTotalTime() {
        return deepTotalTime;
    }

    public void setDeepTotalTime(int deepTotalTime) {
        this.deepTotalTime = deepTotalTime;
    }

    public int getLightTotalTime() {
        return lightTotalTime;
    }

    public void setLightTotalTime(int lightTotalTime) {
        this.lightTotalTime = lightTotalTime;
    }

    public int getRemTotalTime() {
        return remTotalTime;
    }

    public void setRemTotalTime(int remTotalTime) {
        this.remTotalTime = remTotalTime;
    }

    public int getAwakeTotalTime() {
        return awakeTotalTime;
    }

    public void setAwakeTotalTime(int awakeTotalTime) {
        this.awakeTotalTime = awakeTotalTime;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // This prints every field except _id, so two logged rows with equal values cannot be told
        // apart by their id.
        return "OneCountSleepDb{" +
                "deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", userId='" + userId + '\'' +
                ", sleepDay='" + sleepDay + '\'' +
                ", totalSleepTime=" + totalSleepTime +
                ", sleepStartTime=" + sleepStartTime +
                ", sleepEndTime=" + sleepEndTime +
                ", deepTotalTime=" + deepTotalTime +
                ", lightTotalTime=" + lightTotalTime +
                ", remTotalTime=" + remTotalTime +
                ", awakeTotalTime=" + awakeTotalTime +
                ", isNoData=" + isNoData +
                '}';
    }
}
