package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * One day of heart rate: one reading per minute of the day, 0 where none, with the day's max,
 * min and average; uploadState 0 until the server has it.
 */
public class OneDayHeartDb extends LitePalSupport {

    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    private int maxHr;
    private int minHr;
    private int avgHr;
    private String heartArray;//heartList 的 JSON 存储
    private List<Integer> heartList;
    private boolean isNoData;
    private int uploadState;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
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

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    /**
     * Decodes heartArray on every call into a new list, so changes to the result are not saved; call
     * setHeartList again to keep them. Returns heartList only while heartArray is null.
     */
    public List<Integer> getHeartList() {
        if (heartArray != null) {
            return new Gson().fromJson(heartArray, new TypeToken<List<Integer>>() {}.getType());
        }
        return heartList;
    }

    /**
     * Writes only the JSON text; a null list is written as the text null.
     */
    public void setHeartList(List<Integer> heartList) {
        heartArray = new Gson().toJson(heartList);
    }

    public String getHeartArray() {
        return heartArray;
    }

    public void setHeartArray(String heartArray) {
        this.heartArray = heartArray;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        this.isNoData = noData;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }
}
