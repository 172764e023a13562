package com.zensavex.ringmobile.bean;

/**
 * A run of equal sleep states: the state, how many minutes in a row, and the minute after its last one.
 */
public class NapsItemSleepBean {

    private int type;
    private int count;
    private int time;

    public NapsItemSleepBean(int type, int count, int time) {
        this.type = type;
        this.count = count;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
