/*
 * Holds the heart-rate part of a sleep report: the area's maximum, minimum and average heart rate,
 * a list of ChartHrBean chart points, several day and time strings, and flags for empty data and
 * network origin. Every member is a plain accessor. The average is not computed from the list
 * here; it must be set separately and kept in step with it.
 */
package com.zensavex.ringmobile.bean;

import com.zensavex.ringmobile.chartview.ChartHrBean;

import java.util.List;

public class SleepReportHrBean {

    private int areaMaxHr;
    private int areaMinHr;
    private int areaAvgHr;//均值
    /**
     * The same list reference is stored and returned, so a caller editing the list after
     * setChartHrBeanList, or editing the list from getChartHrBeanList, changes this bean's data.
     * It is null until set.
     */
    private List<ChartHrBean>  chartHrBeanList;


    private String sleepDay;
    /**
     * sleepHrDay1 and sleepHrDay2 are separate strings; nothing links them to sleepDay or to
     * startDay and endDay.
     */
    private String sleepHrDay1;
    private String sleepHrDay2;
    private String startTime;// 开始时间
    private String endTime;//结束时间
    private String startDay;//开始日期

    private String endDay;//结束日期


    /**
     * Set only through setEmptyData; a null or empty chart list does not turn it on automatically.
     */
    private boolean isEmptyData;//没有数据
    private boolean isNet;

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public String getSleepHrDay1() {
        return sleepHrDay1;
    }

    public void setSleepHrDay1(String sleepHrDay1) {
        this.sleepHrDay1 = sleepHrDay1;
    }

    public String getSleepHrDay2() {
        return sleepHrDay2;
    }

    public void setSleepHrDay2(String sleepHrDay2) {
        this.sleepHrDay2 = sleepHrDay2;
    }

    public boolean isEmptyData() {
        return isEmptyData;
    }

    public void setEmptyData(boolean emptyData) {
        isEmptyData = emptyData;
    }

    public String getSleepDay() {
        return sleepDay;
    }

    public void setSleepDay(String sleepDay) {
        this.sleepDay = sleepDay;
    }

    public int getAreaMaxHr() {
        return areaMaxHr;
    }

    public void setAreaMaxHr(int areaMaxHr) {
        this.areaMaxHr = areaMaxHr;
    }

    public int getAreaMinHr() {
        return areaMinHr;
    }

    public void setAreaMinHr(int areaMinHr) {
        this.areaMinHr = areaMinHr;
    }

    public int getAreaAvgHr() {
        return areaAvgHr;
    }

    public void setAreaAvgHr(int areaAvgHr) {
        this.areaAvgHr = areaAvgHr;
    }

    public List<ChartHrBean> getChartHrBeanList() {
        return chartHrBeanList;
    }

    public void setChartHrBeanList(List<ChartHrBean> chartHrBeanList) {
        this.chartHrBeanList = chartHrBeanList;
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
