/*
 * Holds the heart-rate summary of one half-hour slot, and the constructor sets all of its values.
 * isChecked is separate state that starts false and changes only through setChecked.
 */
package com.zensavex.ringmobile.bean;

/**
 * Heart rate of one half hour of the day: start and end minute, max, min and average.
 */
public class HalfHourHrBean {

    /**
     * These are minutes of the day, per the class comment, so a slot from 08:00 to 08:30 holds 480
     * and 510.
     */
    private int startTime;
    private int endTime;
    private int maxHr;
    private int minHr;
    private int avgHr;
    /**
     * The constructor does not set this flag, so every new slot starts unchecked.
     */
    private boolean isChecked;

    public HalfHourHrBean(int startTime, int endTime, int maxHr, int minHr, int avgHr) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.maxHr = maxHr;
        this.minHr = minHr;
        this.avgHr = avgHr;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }
}
