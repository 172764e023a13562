/*
 * Keeps one day's blood-oxygen readings for a device and user as JSON text in spo2Array, inside a
 * LitePal-mapped row. setSpo2List writes that text with Gson. getSpo2List parses a fresh list from
 * it and falls back to the spo2List field while the text is null. getLastValidData builds on
 * getSpo2List to pick the latest non-zero reading.
 */
package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OneDaySpo2Db extends LitePalSupport {

    private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    private String spo2Array;//spo2List 的 JSON 存储
    private List<Integer> spo2List;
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
     * This parses the JSON again on every call, so each call returns a new list object.
     */
    public List<Integer> getSpo2List()
    {
        if (spo2Array!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(spo2Array, new TypeToken<List<Integer>>() {}.getType());
            return  list;
        }
        return  spo2List;
    }

    public void setSpo2List(List<Integer> spo2List) {
        Gson gson = new Gson();
        spo2Array = gson.toJson(spo2List);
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

    public String getSpo2Array() {
        return spo2Array;
    }

    public void setSpo2Array(String spo2Array) {
        this.spo2Array = spo2Array;
    }

    // 从后往前取第一个非0的血氧值，没有则为0
    public int getLastValidData(){
        // Example: [96,98,0,0] gives 98; a null, empty or all-zero list gives 0. The scan reads
        // the list as getSpo2List gives it (the JSON in spo2Array, which setSpo2List writes).
        int vaule=0;
        // The list is read into a local variable once, because each getSpo2List call parses the
        // JSON anew.
        List<Integer> spo2List = getSpo2List();
        if (spo2List!=null&&!spo2List.isEmpty()){
            // The loop walks from the end so that trailing zeros, which this method treats as no
            // reading, are skipped. Entries are unboxed for the test, so the list must hold no
            // null items.
            for (int i = spo2List.size()-1; i >=0; i--) {
                if (spo2List.get(i)!=0){
                    vaule=spo2List.get(i);
                    break;
                }
            }

        }
        return  vaule;
    }
}
