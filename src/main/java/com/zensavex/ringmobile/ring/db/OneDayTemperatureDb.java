package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * One day of body temperature readings in °C, 0 where none.
 */
public class OneDayTemperatureDb extends LitePalSupport {

    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    private String temperatureArray;//temperatureList 的 JSON 存储
    private List<Float> temperatureList;
    private boolean isNoData;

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
     * Decodes temperatureArray on every call into a new list, so changes to the result are not saved; call
     * setTemperatureList again to keep them. Returns temperatureList only while temperatureArray
     * is null.
     */
    public List<Float> getTemperatureList() {
        if (temperatureArray != null) {
            return new Gson().fromJson(temperatureArray, new TypeToken<List<Float>>() {}.getType());
        }
        return temperatureList;
    }

    /**
     * Writes only the JSON text; a null list is written as the text null.
     */
    public void setTemperatureList(List<Float> temperatureList) {
        temperatureArray = new Gson().toJson(temperatureList);
    }

    public String getTemperatureArray() {
        return temperatureArray;
    }

    public void setTemperatureArray(String temperatureArray) {
        this.temperatureArray = temperatureArray;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        this.isNoData = noData;
    }
}
