/*
 * Holds one sleep day for a device and user in a LitePal-mapped row. It has two integer lists,
 * before and after, each stored as JSON text, plus a source list kept as a plain field. The before
 * and after getters parse a new list from their text on every call and fall back to their List
 * fields only while the text is null; their list setters write only the text. isPrevious is an int
 * flag, 0 or 1 by its comment, that nothing here checks. toString reports list sizes rather than
 * contents.
 */
package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OneSleepDb extends LitePalSupport {

    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    /**
     * Unlike the before and after lists, this list has no JSON text beside it. Its getter and
     * setter hand the same list reference back and forth.
     */
    private List<Integer> sleepSourceList;
    private String beforeSleepArray;//beforeSleepList 的 JSON 存储
    private List<Integer> beforeSleepList;
    private String afterSleepArray;//afterSleepList 的 JSON 存储
    private List<Integer> afterSleepList;
    private boolean isNoData;
    private int uploadState;
    /**
     * The getter is named isPrevious but returns this int, so callers compare it with 1 instead of
     * testing a boolean.
     */
    private int isPrevious; //是否是之前的   0代表为false 1代表为true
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

    public List<Integer> getSleepSourceList() {
        return sleepSourceList;
    }

    public void setSleepSourceList(List<Integer> sleepSourceList) {
        this.sleepSourceList = sleepSourceList;
    }

    public List<Integer> getBeforeSleepList()
    {
        if (beforeSleepArray!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(beforeSleepArray, new TypeToken<List<Integer>>() {}.getType());
            return  list;
        }
        return  beforeSleepList;
    }

    public void setBeforeSleepList(List<Integer> beforeSleepList) {
        Gson gson = new Gson();
        beforeSleepArray = gson.toJson(beforeSleepList);
    }
    public List<Integer> getAfterSleepList()
    {
        if (afterSleepArray!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(afterSleepArray, new TypeToken<List<Integer>>() {}.getType());
            return  list;
        }
        return  afterSleepList;
    }

    public void setAfterSleepList(List<Integer> afterSleepList) {
        Gson gson = new Gson();
        this.afterSleepArray = gson.toJson(afterSleepList); //用上面的作为备份
    }

    public int isPrevious() {
        return isPrevious;
    }

    public void setPrevious(int previous) {
        isPrevious = previous;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getBeforeSleepArray() {
        return beforeSleepArray;
    }

    /**
     * This sets the JSON text directly. The text must be a JSON array of integers, or null to make
     * getBeforeSleepList fall back to the field.
     */
    public void setBeforeSleepArray(String beforeSleepArray) {
        this.beforeSleepArray = beforeSleepArray;
    }

    public String getAfterSleepArray() {
        return afterSleepArray;
    }

    public void setAfterSleepArray(String afterSleepArray) {
        this.afterSleepArray = afterSleepArray;
    }

    @Override
    public String toString() {
        // This calls getBeforeSleepList and getAfterSleepList twice each, parsing the JSON every
        // time, and prints 0 for a null list. For example, the before text "[1,2,3]" shows
        // beforeSleepList.size=3.
        return "OneSleepDb{" +
                "deviceMac='" + deviceMac + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", dayStr='" + dayStr + '\'' +
                ", userId='" + userId + '\'' +
                ", isNoData=" + isNoData +
                ", uploadState=" + uploadState +
                ", beforeSleepList.size=" + (getBeforeSleepList()==null?"0":getBeforeSleepList().size()) +
                ", isPrevious=" + isPrevious +
                ", afterSleepList.size=" + (getAfterSleepList()==null?0:getAfterSleepList().size()) +
                '}';
    }
}
