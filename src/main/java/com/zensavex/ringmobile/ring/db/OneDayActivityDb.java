package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * One day of activity levels as the ring reports them.
 */
public class OneDayActivityDb extends LitePalSupport {

    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    private String activityArray;//activitySourceList 的 JSON 存储
    private List<Integer> activitySourceList;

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

    /**
     * Decodes activityArray on every call into a new list, so changes to the result are not saved; call
     * setActivitySourceList again to keep them. Returns activitySourceList only while activityArray
     * is null.
     */
    public List<Integer> getActivitySourceList() {
        if (activityArray != null) {
            return new Gson().fromJson(activityArray, new TypeToken<List<Integer>>() {}.getType());
        }
        return activitySourceList;
    }

    /**
     * Writes only the JSON text; a null list is written as the text null.
     */
    public void setActivitySourceList(List<Integer> activitySourceList) {
        activityArray = new Gson().toJson(activitySourceList);
    }

    public String getActivityArray() {
        return activityArray;
    }

    public void setActivityArray(String activityArray) {
        this.activityArray = activityArray;
    }
}
