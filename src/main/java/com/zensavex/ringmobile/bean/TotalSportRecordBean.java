/*
 * Aggregates sport records: total count, calories and time, maximum, minimum and average heart
 * rate, a time string, a no-data flag, and strength, real heart-rate and point values. There are
 * four constructors: an empty one, a no-data marker, a totals-only form and a calories, time and
 * heart-rate form. Fields a constructor does not receive keep their Java defaults. No method
 * derives one field from another.
 */
package com.zensavex.ringmobile.bean;

public class TotalSportRecordBean {
    private int totalCount;     //总运动次数
    private int totalCalorie;   //总运动消耗的热量
    private int totalTime;      //总运动时长

    private String timeStr;

    private int maxHr;//最大心率
    private int minHr;//最小心率
    private int avgHr;//平均心率

    private boolean isNoData;



    /**
     * hrStrength, realHr and hrPoint are filled only through their setters; no constructor sets
     * them.
     */
    private int hrStrength;//强度

    private int realHr;//真实hr
    private int hrPoint;//点数

    public TotalSportRecordBean() {
    }

    /**
     * Sets only isNoData. For example, new TotalSportRecordBean(true) reads 0 for every count,
     * calorie, time and heart-rate field, so only isNoData() tells a missing record apart from a
     * record of all zeros.
     */
    public TotalSportRecordBean(boolean isNoData) {
        this.isNoData = isNoData;
    }

    /**
     * Leaves every heart-rate field at 0 and isNoData false.
     */
    public TotalSportRecordBean(int totalCount, int totalCalorie, int totalTime) {

        this.totalCount = totalCount;
        this.totalCalorie = totalCalorie;
        this.totalTime = totalTime;
    }

    /**
     * Unlike the three-int form, this one leaves totalCount at 0. All five arguments are ints in
     * the order calorie, time, max, min, avg, so swapping two of them still compiles and silently
     * stores wrong values.
     */
    public TotalSportRecordBean(int totalCalorie, int totalTime, int maxHr, int minHr, int avgHr) {
        this.totalCalorie = totalCalorie;
        this.totalTime = totalTime;
        this.maxHr = maxHr;
        this.minHr = minHr;
        this.avgHr = avgHr;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getMaxHr() {
        return maxHr;
    }

    public void setMaxHr(int maxHr) {
        this.maxHr = maxHr;
    }

    public int getMinHr() {
        return minHr;
    }

    public void setMinHr(int minHr) {
        this.minHr = minHr;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getHrStrength() {
        return hrStrength;
    }

    public void setHrStrength(int hrStrength) {
        this.hrStrength = hrStrength;
    }

    public int getRealHr() {
        return realHr;
    }

    public void setRealHr(int realHr) {
        this.realHr = realHr;
    }

    public int getHrPoint() {
        return hrPoint;
    }

    public void setHrPoint(int hrPoint) {
        this.hrPoint = hrPoint;
    }
}
