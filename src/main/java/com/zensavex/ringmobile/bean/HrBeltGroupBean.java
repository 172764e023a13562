/*
 * Holds one workout segment: its kind and its bounds, all set by the constructor and changeable
 * through setters.
 */
package com.zensavex.ringmobile.bean;

/**
 * One segment of a grouped workout: type 0 exercise, 1 rest, from startTime to endTime in seconds.
 */
public class HrBeltGroupBean {

    private int type;
    /**
     * These bounds are seconds, so a 90-second rest after 5 minutes of exercise runs from 300 to
     * 390.
     */
    private int startTime;
    private int endTime;

    public HrBeltGroupBean(int type, int startTime, int endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
