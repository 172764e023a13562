/*
 * Stores a single blood-oxygen measurement for a device and user in a LitePal-mapped row: the
 * value, a day string, the time as both text in measureSpo2Time and a long in measureTime, and the
 * isNoData and uploadState flags. It holds plain fields only, so the two time fields agree only if
 * the caller sets both.
 */
package com.zensavex.ringmobile.ring.db;

import org.litepal.crud.LitePalSupport;

public class Spo2MeasureDb extends LitePalSupport {


    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String measureSpo2Time;
    private long measureTime;
    private String userId;
    private boolean isNoData;
    private int uploadState;
    /**
     * Each row holds one reading, unlike OneDaySpo2Db, which keeps a day's readings as a list.
     */
    private int spo2Value;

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

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getMeasureSpo2Time() {
        return measureSpo2Time;
    }

    public void setMeasureSpo2Time(String measureSpo2Time) {
        this.measureSpo2Time = measureSpo2Time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getSpo2Value() {
        return spo2Value;
    }

    public void setSpo2Value(int spo2Value) {
        this.spo2Value = spo2Value;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }
}
