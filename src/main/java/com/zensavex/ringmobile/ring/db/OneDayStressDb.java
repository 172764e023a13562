/*
 * Summarizes one day's stress for a device and user in a LitePal-mapped row. It holds max, min and
 * average, paired percentage and count fields for low, middle and height, and the source readings
 * as JSON text in stressSourceArray. Each summary value is a plain field set by its own setter,
 * and none is worked out from the source list here. A caller that changes the list must therefore
 * update these values too. The list getter parses a new list on every call and falls back to
 * stressSourceList only while the text is null.
 */
package com.zensavex.ringmobile.ring.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class OneDayStressDb extends LitePalSupport {

   private long _id;
    private String deviceMac;
    private String deviceName;
    private String dayStr;
    private String userId;
    private int maxStress;
    private int minStress;
    private int avgStress;
    /**
     * The percentages and counts are independent ints. Nothing here checks that the three
     * percentages sum to 100 or match the counts. For example, counts 2, 5 and 3 with percentages
     * 20, 50 and 30 are consistent only if the caller writes them so.
     */
    private int lowPercentage;
    private int middlePercentage;
    private int heightPercentage;
    private int lowNumbers;
    private int middleNumbers;
    private int heightNumbers;
    private List<Integer> stressSourceList;
    private String stressSourceArray; //stressSourceList 的 JSON 存储
    /**
     * This flag is named isEmpty, where the other records use isNoData. Its accessors are isEmpty
     * and setEmpty.
     */
    private boolean isEmpty;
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

    public int getMaxStress() {
        return maxStress;
    }

    public void setMaxStress(int maxStress) {
        this.maxStress = maxStress;
    }

    public int getMinStress() {
        return minStress;
    }

    public void setMinStress(int minStress) {
        this.minStress = minStress;
    }

    public int getAvgStress() {
        return avgStress;
    }

    public void setAvgStress(int avgStress) {
        this.avgStress = avgStress;
    }

    public int getLowPercentage() {
        return lowPercentage;
    }

    public void setLowPercentage(int lowPercentage) {
        this.lowPercentage = lowPercentage;
    }

    public int getMiddlePercentage() {
        return middlePercentage;
    }

    public void setMiddlePercentage(int middlePercentage) {
        this.middlePercentage = middlePercentage;
    }

    public int getHeightPercentage() {
        return heightPercentage;
    }

    public void setHeightPercentage(int heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    public int getLowNumbers() {
        return lowNumbers;
    }

    public void setLowNumbers(int lowNumbers) {
        this.lowNumbers = lowNumbers;
    }

    public int getMiddleNumbers() {
        return middleNumbers;
    }

    public void setMiddleNumbers(int middleNumbers) {
        this.middleNumbers = middleNumbers;
    }

    public int getHeightNumbers() {
        return heightNumbers;
    }

    public void setHeightNumbers(int heightNumbers) {
        this.heightNumbers = heightNumbers;
    }

    /**
     * This returns a new list on each call. For example, the text "[20,35]" parses to a two-item
     * list, while a null text returns the stressSourceList field as it is.
     */
    public List<Integer> getStressSourceList() {
        if (stressSourceArray!=null){
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(stressSourceArray, new TypeToken<List<Integer>>() {}.getType());
            return list;
        }
        return  stressSourceList;
    }

    public void setStressSourceList(List<Integer> stressSourceList) {
        Gson gson = new Gson();
        this.stressSourceArray = gson.toJson(stressSourceList); //用上面的作为备份
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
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

    public String getStressSourceArray() {
        return stressSourceArray;
    }

    /**
     * This replaces the JSON directly without going through Gson. The text must be a JSON array of
     * integers, or getStressSourceList will fail when parsing it.
     */
    public void setStressSourceArray(String stressSourceArray) {
        this.stressSourceArray = stressSourceArray;
    }
}
