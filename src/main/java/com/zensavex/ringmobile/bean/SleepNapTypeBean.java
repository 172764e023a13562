/*
 * Holds one selectable sleep or nap entry: a checked flag, an int nap type, a duration, start and
 * end times as ints, and a RingSleepBean. No method ties the int fields to the RingSleepBean, so
 * whoever fills the bean must keep the two in agreement.
 */
package com.zensavex.ringmobile.bean;

import com.zensavex.ringmobile.ring.RingSleepBean;

public class SleepNapTypeBean {

    private boolean isChecked;
    private int napType;
    private int sleepDuration;//睡眠时长
    private int sleepStartTime;//睡眠开始时间
    private int sleepEndTime;//睡眠结束时间



    /**
     * Stored by reference through the setter, so changes made to the object returned by
     * getRingSleepBean() show up in this bean.
     */
    private RingSleepBean ringSleepBean;


    public RingSleepBean getRingSleepBean() {
        return ringSleepBean;
    }

    public void setRingSleepBean(RingSleepBean ringSleepBean) {
        this.ringSleepBean = ringSleepBean;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getNapType() {
        return napType;
    }

    public void setNapType(int napType) {
        this.napType = napType;
    }

    public int getSleepDuration() {
        return sleepDuration;
    }

    public void setSleepDuration(int sleepDuration) {
        this.sleepDuration = sleepDuration;
    }

    public int getSleepStartTime() {
        return sleepStartTime;
    }

    public void setSleepStartTime(int sleepStartTime) {
        this.sleepStartTime = sleepStartTime;
    }

    public int getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSleepEndTime(int sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }
}
