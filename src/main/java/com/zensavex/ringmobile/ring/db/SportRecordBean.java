/*
 * A LitePal model of one exercise, with plain getters and setters that store and return values
 * unchanged. Unlike OneDayHeartDb, it offers no list helper for the per-minute heart rates.
 * Callers therefore encode that list to JSON text before setHeartArray and decode it after
 * getHeartArray themselves.
 */
package com.zensavex.ringmobile.ring.db;

import org.litepal.crud.LitePalSupport;

/**
 * A heart-rate exercise record of the LitePal store: the day, the end time text, start and end in
 * seconds, duration in seconds, kcal, the heart-rate summary, the per-minute heart rates as a
 * JSON list and when it was saved (milliseconds).
 */
public class SportRecordBean extends LitePalSupport {

    private String userId;
    private String dayStr;
    private String timeStr;
    /**
     * Start and end are in seconds while saveTime is in milliseconds, so one side must be scaled
     * by 1000 before they are compared. For example, a start of 1,700,000,000 s sits near a
     * saveTime of 1,700,000,000,000 ms.
     */
    private long startTime;
    private long endTime;
    private int totalDuration;
    private int totalConsume;
    private int avgHr;
    private int maxHr;
    private int minHr;
    /**
     * Raw JSON text that is stored as given. A null stays null, and malformed text is only noticed
     * by whoever decodes it.
     */
    private String heartArray;
    /**
     * Milliseconds, unlike startTime and endTime, which are in seconds.
     */
    private long saveTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(int totalConsume) {
        this.totalConsume = totalConsume;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public String getHeartArray() {
        return heartArray;
    }

    public void setHeartArray(String heartArray) {
        this.heartArray = heartArray;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
