/*
 * Holds one day's HRV readings for a device and user in a LitePal-mapped row, with the readings
 * kept as JSON text in hrvArray. setHrvList turns a list into that text with Gson, and getHrvList
 * parses it back into a new list on every call. Edits to a returned list are therefore kept only
 * after the list is passed to setHrvList again. uploadState and isNoData are plain values set by
 * callers.
 */
package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OneDayHrvDb extends LitePalSupport {

    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
  private String hrvArray;//hrvList 的 JSON 存储
    private List<Integer> hrvList;
    private boolean isNoData;
    private int uploadState;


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
     * This falls back to the hrvList field only when hrvArray is null. For example, after
     * setHrvList is given [40, 55], hrvArray is "[40,55]" and this returns a fresh [40, 55].
     */
    public List<Integer> getHrvList()
    {
        if (hrvArray!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(hrvArray, new TypeToken<List<Integer>>() {}.getType());
            return  list;
        }
        return  hrvList;
    }

    public void setHrvList(List<Integer> hrvList) {
        Gson gson = new Gson();
        hrvArray = gson.toJson(hrvList);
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

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getHrvArray() {
        return hrvArray;
    }

    public void setHrvArray(String hrvArray) {
        this.hrvArray = hrvArray;
    }
}
