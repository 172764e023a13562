/*
 * Records one day's steps for a device and user in a LitePal-mapped row: a total plus two integer
 * lists, each kept as JSON text. The hourly list goes through setStepArray and getStepArray into
 * oneDayHourStepArray. The source list goes through setSourceStepArray and getSourceStepArray into
 * stepSourceArray. Each getter parses a new list on every call and falls back to its List field
 * only while the text is null. totalStep is set on its own and is not computed from either list.
 */
package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OneDayStepDb extends LitePalSupport {


    private long _id;
   private int totalStep; // 总步数
    private String deviceMac;// 对应设备MAC
    private String deviceName;
    private String dayStr; //当前的日期格式
    private String userId; //当前的用户号码等
    /**
     * getStepArray reads this only when oneDayHourStepArray is null. setStepArray writes the JSON
     * field, not this one.
     */
    private List<Integer> stepArray;
    /**
     * stepArray 的 JSON 存储
     */
    private String oneDayHourStepArray;//表示用户一截存步数Array的值
    /**
     * getSourceStepArray falls back to this while stepSourceArray is null. Mind the similar names:
     * sourceStepArray is the list and stepSourceArray is the JSON.
     */
    private List<Integer> sourceStepArray ;
    /**
     * sourceStepArray 的 JSON 存储
     */
    private String stepSourceArray;
    private boolean isNoData;
    private int uploadState;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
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

    public List<Integer> getStepArray() {
        if (oneDayHourStepArray!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(oneDayHourStepArray, new TypeToken<List<Integer>>() {}.getType());
            return  list;
        }
        return  stepArray;
    }

    public void setStepArray(List<Integer> stepArray) {
        Gson gson = new Gson();
        oneDayHourStepArray = gson.toJson(stepArray); //用上面的作为备份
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

    public List<Integer> getSourceStepArray() {
        if (stepSourceArray!=null){
            Gson gson = new Gson();
            // The parsed list is returned straight away; for example, the text "[0,120,300]" gives
            // a three-item list.
            return gson.fromJson(stepSourceArray, new TypeToken<List<Integer>>() {}.getType());
        }
        return  sourceStepArray;
    }

    public void setSourceStepArray(List<Integer> sourceStepArray) {
        Gson gson = new Gson();
        this.stepSourceArray = gson.toJson(sourceStepArray);
    }

    public String getStepSourceArray() {
        return stepSourceArray;
    }

    public void setStepSourceArray(String stepSourceArray) {
        this.stepSourceArray = stepSourceArray;
    }

    public String getOneDayHourStepArray() {
        return oneDayHourStepArray;
    }

    /**
     * This writes the JSON text directly and replaces whatever setStepArray stored, so
     * getStepArray returns whatever this text parses to.
     */
    public void setOneDayHourStepArray(String oneDayHourStepArray) {
        this.oneDayHourStepArray = oneDayHourStepArray;
    }
}
