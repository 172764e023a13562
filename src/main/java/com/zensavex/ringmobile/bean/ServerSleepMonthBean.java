/*
 * Mirrors one sleep record as the server sends it. The date and device are text, there are four
 * stage totals and the rangeType, and the minute states stay a JSON string for the caller to
 * parse. The class has only the default constructor, so every field is filled through setters.
 */
package com.zensavex.ringmobile.bean;

/**
 * One sleep record of the server: the stage totals in minutes of a day, which half of the night it
 * holds (rangeType) and the minute states as JSON.
 */
public class ServerSleepMonthBean {

    private String recordDate;
    private String deviceName;
    /**
     * The stage totals are minutes: deep 90, light 200, rem 60 and awake 20 add up to 370 minutes,
     * which is six hours ten.
     */
    private int deepTime;
    private int lightTime;
    private int remTime;
    private int awakeTime;
    private int rangeType;
    private String jsonData;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeepTime() {
        return deepTime;
    }

    public void setDeepTime(int deepTime) {
        this.deepTime = deepTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public int getRemTime() {
        return remTime;
    }

    public void setRemTime(int remTime) {
        this.remTime = remTime;
    }

    public int getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(int awakeTime) {
        this.awakeTime = awakeTime;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
