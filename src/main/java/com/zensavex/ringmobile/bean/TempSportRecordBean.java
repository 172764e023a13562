/*
 * Caches a workout in progress: the start time, an Integer record list, the device name, a long
 * time value and the total kcal. The three constructors fill growing subsets of these fields.
 * timeLong is set by no constructor, only by setTimeLong. totalKcal is set only by the
 * four-argument constructor or its setter.
 */
package com.zensavex.ringmobile.bean;

import java.util.List;

/**
 * 缓存运动时临时数据
 */
public class TempSportRecordBean {


    private long startTime;//开始运动时间
    /**
     * Holds the caller's list by reference, so adding to that list after construction also changes
     * this record.
     */
    private List<Integer> recordList;//记录列表
    private String deviceName;//连接的设备名称
    private long timeLong;
    private double totalKcal;

    public TempSportRecordBean() {
    }

    /**
     * Leaves deviceName null, totalKcal at 0.0 and timeLong at 0.
     */
    public TempSportRecordBean(long startTime, List<Integer> recordList) {
        this.startTime = startTime;
        this.recordList = recordList;
    }

    public TempSportRecordBean(long startTime, String deviceName, List<Integer> recordList) {
        // The explicit super() call only runs Object's constructor, the same thing the other
        // constructors do implicitly.
        super();
        this.startTime = startTime;
        this.deviceName = deviceName;
        this.recordList = recordList;
    }

    public TempSportRecordBean(long startTime, String deviceName, double totalKcal, List<Integer> recordList) {
        super();
        this.startTime = startTime;
        this.deviceName = deviceName;
        this.totalKcal = totalKcal;
        this.recordList = recordList;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<Integer> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Integer> recordList) {
        this.recordList = recordList;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public double getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(double totalKcal) {
        this.totalKcal = totalKcal;
    }

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }
}
