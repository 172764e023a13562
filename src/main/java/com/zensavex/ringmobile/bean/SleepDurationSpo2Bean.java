/*
 * Holds one sleep's SpO2 summary: the lowest and highest reading and the start and end times.
 * Start and end days are kept apart, so a sleep from 23:30 to 06:10 can carry two dates.
 */
package com.zensavex.ringmobile.bean;

/**
 * SpO2 range during one sleep, with its start and end day and time.
 */
public class SleepDurationSpo2Bean {

    private String day;
    /**
     * Starts false. When it is set, the fields below keep their defaults, 0 and null, unless they
     * are also set.
     */
    private boolean isNoData;
    private int minSpo2;//最低
    private int maxSpo2;//最高
    private String startTime;
    private String endTime;
    private String startDay;
    private String endDay;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        this.isNoData = noData;
    }

    public int getMinSpo2() {
        return minSpo2;
    }

    public void setMinSpo2(int minSpo2) {
        this.minSpo2 = minSpo2;
    }

    public int getMaxSpo2() {
        return maxSpo2;
    }

    public void setMaxSpo2(int maxSpo2) {
        this.maxSpo2 = maxSpo2;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }
}
