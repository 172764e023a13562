package com.zensavex.ringmobile.ring;

import java.util.ArrayList;
import java.util.List;

public class RingHeartBean {
    private String heartDay;
    private int maxHeart;
    private int minHeart;
    private int avgHeart;
    private List<Integer> sourceList;


    public RingHeartBean() {
    }
    public RingHeartBean(String heartDay, int maxHeart, int minHeart, int avgHeart, List<Integer> sourceList) {
        this.heartDay = heartDay;
        this.maxHeart = maxHeart;
        this.minHeart = minHeart;
        this.avgHeart = avgHeart;
        this.sourceList = sourceList;
    }

    public String getHeartDay() {
        return heartDay;
    }

    public void setHeartDay(String heartDay) {
        this.heartDay = heartDay;
    }

    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getAvgHeart() {
        return avgHeart;
    }

    public void setAvgHeart(int avgHeart) {
        this.avgHeart = avgHeart;
    }

    public List<Integer> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<Integer> sourceList) {
        this.sourceList = sourceList;
    }

    /**
     * Averages samples in five-sample windows that start every 4 indices, so neighbouring windows
     * share one sample. Null or empty input gives an empty list.
     */
    public List<Integer> getFiveMinuteHr(){
        if (sourceList == null || sourceList.isEmpty()){
            return new ArrayList<>();
        }
        List<Integer> list = new ArrayList<>();
        // windows of 5 samples, advancing by 4
        for (int i = 0; i <sourceList.size() ; i=i+4) {
            // A window is used only when i+4 <= size-1. For example, 9 samples give windows at 0
            // and 4, and 10 samples give the same two windows.
            if (i+4 > sourceList.size()-1){
                continue;
            }
            int value = 0;
            int len =0;
               for (int j=0;j<5;j++){
                   // Zeros are left out of the count. Both 254 and values under 30 add nothing to
                   // the sum and are also left out of len.
                   if (sourceList.get(j+i) != 0){
                       int dd=0;
                       if (sourceList.get(j+i) != 254){
                           if (sourceList.get(j+i) < 30){
                               dd=0;
                           }else {
                               dd=sourceList.get(j+i);
                           }
                       }
                       value=value+dd;
                       if (dd != 0){
                           len++;
                       }
                   }
               }
               // A zero sum also covers len 0, which avoids division by zero. For example,
               // 0,70,254,80,20 gives 150/2 = 75 with integer division.
               if (value == 0){
                   list.add(0);
               }else {
                   list.add(value/len);
               }
        }
        return list;
    }

    /**
     * Scans from the end for the last sample that is neither 0 nor the invalid marker 254, as in
     * getFiveMinuteHr. Returns 0 when there is none or the list is null or empty.
     */
    public int getLastValidData() {
        int value = 0;
        if (sourceList == null || sourceList.isEmpty()){
            return value;
        }
        for (int i = sourceList.size()-1; i >=0 ; i--) {
            if (sourceList.get(i) != 0 && sourceList.get(i) != 254){
                return sourceList.get(i);
            }
        }
        return value;
    }
}
