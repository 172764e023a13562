/*
 * Holds one day's lowest and highest HRV, with flags for local origin and for missing data, plus
 * start and end time and day strings. The five-argument constructor fills the day, both flags and
 * the HRV range. The four time and day strings can be set only through their setters. The
 * no-argument constructor leaves every field at its default.
 */
package com.zensavex.ringmobile.bean;

public class SleepDurationHrvBean {

    private String day;
    private boolean isLocal;
    /**
     * isNoData is kept apart from the HRV values. A bean marked with no data still returns
     * whatever minHrv and maxHrv hold, for example 0 when they were never set.
     */
    private boolean isNoData;

    private int minHrv;//最低
    private int maxHrv;//最高


    private String startTime;// 开始时间
    private String endTime;//结束时间
    private String startDay;//开始日期

    private String endDay;//结束日期

    public SleepDurationHrvBean() {

    }

    /**
     * Stores the five values as given, with no check that minHrv is not greater than maxHrv.
     * startTime, endTime, startDay and endDay stay null until their setters run.
     */
    public SleepDurationHrvBean(String day, boolean isLocal,  boolean isNoData, int minHrv, int maxHrv) {
        this.day = day;
        this.isLocal = isLocal;
        this.isNoData = isNoData;
        this.minHrv = minHrv;
        this.maxHrv = maxHrv;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }


    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public int getMinHrv() {
        return minHrv;
    }

    public void setMinHrv(int minHrv) {
        this.minHrv = minHrv;
    }

    public int getMaxHrv() {
        return maxHrv;
    }

    public void setMaxHrv(int maxHrv) {
        this.maxHrv = maxHrv;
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
