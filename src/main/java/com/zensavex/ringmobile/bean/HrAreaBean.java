package com.zensavex.ringmobile.bean;

/**
 * Time spent in one heart-rate zone (type 0 to 5) out of the counted total.
 */
public class HrAreaBean {

    private int type;
    private int time;//该区间的时长
    private int countTime;//总时长

    public HrAreaBean(int type, int time, int countTime) {
        this.type = type;
        this.time = time;
        this.countTime = countTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }
}
