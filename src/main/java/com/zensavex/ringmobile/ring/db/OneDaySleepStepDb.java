/*
 * Stores one day's sleep-step values for a device and user as JSON text in sleepStepArray, inside
 * a LitePal-mapped row. setSleepStepList writes that text through Gson. getSleepStepList parses it
 * into a new list on each call and falls back to the sleepStepList field only while the text is
 * null. recordId is a separate text id kept beside the numeric _id.
 */
package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OneDaySleepStepDb extends LitePalSupport {


    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    private String sleepStepArray;//sleepStepList 的 JSON 存储
    private List<Integer> sleepStepList;
    private boolean isNoData;
    private int uploadState;
    /**
     * This text id lives beside the numeric _id. The two are set by separate setters, and nothing
     * here keeps them in step.
     */
    private String  recordId; //数据库id


    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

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

    public List<Integer> getSleepStepList()
    {
        if (sleepStepArray!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(sleepStepArray, new TypeToken<List<Integer>>() {}.getType());
            return  list;
        }
        return  sleepStepList;
    }

    /**
     * Passing null stores the JSON text "null", which is not a Java null. getSleepStepList then
     * parses that text to null rather than falling back to the field.
     */
    public void setSleepStepList(List<Integer> sleepStepList) {
        Gson gson = new Gson();
        sleepStepArray = gson.toJson(sleepStepList);
    }

    public String getSleepStepArray() {
        return sleepStepArray;
    }

    public void setSleepStepArray(String sleepStepArray) {
        this.sleepStepArray = sleepStepArray;
    }
}
